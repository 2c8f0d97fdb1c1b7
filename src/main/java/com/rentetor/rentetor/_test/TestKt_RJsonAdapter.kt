/*
 * Reads and writes the generic TestKt.R<T> as a JSON object with one array under "arr". The
 * element type comes from types[0], so the caller must pass at least one type argument. The list
 * adapter is built once from Moshi for List<types[0]>. Parsing skips unknown keys and throws when
 * "arr" is missing or null, and writing emits "arr".
 */
package com.rentetor.rentetor._test

internal class TestKt_RJsonAdapter<T>(
    moshi: com.squareup.moshi.Moshi,
    types: Array<java.lang.reflect.Type>
) : com.squareup.moshi.JsonAdapter<TestKt.R<T>>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("arr")

  /**
   * For example, types = [String] gives an adapter for List<String>, which reads ["a","b"] into a
   * two-item list.
   */
  private val listOfTNullableAnyAdapter: com.squareup.moshi.JsonAdapter<List<T>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      types[0]), kotlin.collections.emptySet(), "arr")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TestKt.R").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): TestKt.R<T> {
      var arr: List<T>? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> arr = listOfTNullableAnyAdapter.fromJson(reader) ?: throw
                      com.squareup.moshi.internal.Util.unexpectedNull("arr", "arr", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return TestKt.R(
          arr = arr ?: throw com.squareup.moshi.internal.Util.missingProperty("arr", "arr",
                  reader)
      )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: TestKt.R<T>?) {
      if (value_ == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("arr")
      listOfTNullableAnyAdapter.toJson(writer, value_.arr)
      writer.endObject()
  }
}
