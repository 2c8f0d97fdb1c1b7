/*
 * Reads and writes TestKt.C as a JSON object holding one string under the key "value", using a
 * String adapter taken from the Moshi instance. Parsing walks the object's names, keeps the last
 * "value" seen, and skips any other name together with its value. It fails if the key is absent or
 * null, and writing emits that same single key.
 */
package com.rentetor.rentetor._test

internal class TestKt_CJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<TestKt.C>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("value")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, kotlin.collections.emptySet(), "value")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TestKt.C").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): TestKt.C {
    var value_: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options (0 for "value") or -1 for a name not in the
      // list.
      when (reader.selectName(options)) {
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("value_", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TestKt.C(
        value = value_ ?: throw com.squareup.moshi.internal.Util.missingProperty("value_",
            "value", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: TestKt.C?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
