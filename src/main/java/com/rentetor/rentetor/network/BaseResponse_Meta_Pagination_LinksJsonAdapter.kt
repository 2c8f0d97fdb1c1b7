/*
 * Converts pagination link objects to and from JSON with Moshi; both fields, "prev" and "next",
 * are optional strings. fromJson reads one object, maps each key to a field through the options
 * index and skips any other key. toJson writes both names in a fixed order.
 */
package com.rentetor.rentetor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseResponse_Meta_Pagination_LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseResponse.Meta.Pagination.Links>() {
  /**
   * selectName returns 0 for "prev", 1 for "next", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prev", "next")

  /**
   * Both fields share this one nullable-string adapter; "prev" is only the field name Moshi uses
   * in lookup error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "prev")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("BaseResponse.Meta.Pagination.Links").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseResponse.Meta.Pagination.Links {
    var prev: String? = null
    var next: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> prev = nullableStringAdapter.fromJson(reader)

        1 -> next = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key and an explicit JSON null both leave the field null, so the result cannot tell
    // them apart.
    return BaseResponse.Meta.Pagination.Links(
        prev = prev,
        next = next
    )
  }

  override fun toJson(writer: JsonWriter, value: BaseResponse.Meta.Pagination.Links?) {
    if (value == null) {
      // A null top-level value is rejected; a null Links is only handled when this adapter is
      // wrapped with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prev")
    nullableStringAdapter.toJson(writer, value.prev)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value.next)
    writer.endObject()
  }
}
