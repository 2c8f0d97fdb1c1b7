/*
 * Converts JSON objects with optional "full" and "summary" string keys to and from
 * CompletePlaceResult.B2bDescription through Moshi. Both keys share one nullable String adapter,
 * so an absent key or a JSON null leaves that field null instead of raising an error.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompletePlaceResult_B2bDescriptionJsonAdapter(moshi: Moshi) :
        JsonAdapter<CompletePlaceResult.B2bDescription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("full", "summary")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "full")

  /**
   * Capacity 56 is the exact result length: 21 characters of prefix, 34 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CompletePlaceResult.B2bDescription").append(')')
  }

  override fun fromJson(reader: JsonReader): CompletePlaceResult.B2bDescription {
    var full: String? = null
    var summary: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; if a key appears
      // twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> full = nullableStringAdapter.fromJson(reader)
        1 -> summary = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompletePlaceResult.B2bDescription(
        full = full,
        summary = summary
    )
  }

  override fun toJson(writer: JsonWriter, value: CompletePlaceResult.B2bDescription?) {
    // Only non-null values are accepted here; callers writing a nullable value must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full")
    nullableStringAdapter.toJson(writer, value.full)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value.summary)
    writer.endObject()
  }
}
