/*
 * Moshi adapter that reads and writes TestKt.B as a JSON object whose only recognised field is the
 * string value. fromJson looks up each name through the options table, reads value with the String
 * adapter and discards unknown entries. toJson emits just that field.
 */
package com.rentetor.rentetor._test

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TestKt_BJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestKt.B>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TestKt.B").append(')') }

  public override fun fromJson(reader: JsonReader): TestKt.B {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for value throws unexpectedNull at once, and a repeated value key replaces
        // the earlier one.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If value never appeared, missingProperty is thrown, so every B returned has a non-null
    // value.
    return TestKt.B(
        value = value_ ?: throw Util.missingProperty("value_", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TestKt.B?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
