package com.rentetor.rentetor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated adapter for moshi. Do not edit. */
class FacebookGraphRequestService_GraphApiFriendsResponse_PagingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookGraphRequestService.GraphApiFriendsResponse.Paging?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cursors")

  private val cursorsAdapter: JsonAdapter<FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors>
      = moshi.adapter(FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors::class.java,
      emptySet(), "cursors")

  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("FacebookGraphRequestService.GraphApiFriendsResponse.Paging").append(')') }

  override fun fromJson(reader: JsonReader): FacebookGraphRequestService.GraphApiFriendsResponse.Paging {
    var cursors: FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cursors = cursorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursors",
            "cursors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookGraphRequestService.GraphApiFriendsResponse.Paging(
        cursors = cursors ?: throw Util.missingProperty("cursors", "cursors", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: FacebookGraphRequestService.GraphApiFriendsResponse.Paging?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cursors")
    cursorsAdapter.toJson(writer, value.cursors)
    writer.endObject()
  }
}
