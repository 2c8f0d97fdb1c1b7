package com.rentetor.rentetor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated adapter for moshi. Do not edit. */
class FacebookGraphRequestService_GraphApiFriendsResponse_SummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookGraphRequestService.GraphApiFriendsResponse.Summary?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total_count")

  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("FacebookGraphRequestService.GraphApiFriendsResponse.Summary").append(')') }

  override fun fromJson(reader: JsonReader): FacebookGraphRequestService.GraphApiFriendsResponse.Summary {
    var total_count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_count",
            "total_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookGraphRequestService.GraphApiFriendsResponse.Summary(
        total_count = total_count ?: throw Util.missingProperty("total_count", "total_count",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: FacebookGraphRequestService.GraphApiFriendsResponse.Summary?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_count")
    intAdapter.toJson(writer, value.total_count)
    writer.endObject()
  }
}
