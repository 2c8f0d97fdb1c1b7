package com.rentetor.rentetor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated adapter for moshi. Do not edit. */
class FacebookGraphRequestService_GraphApiFriendsResponse_Paging_CursorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("before",
      "after")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "before")

  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(").append("FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors").append(')')
      }

  override fun fromJson(reader: JsonReader): FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors {
    var before: String? = null
    var after: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> before = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("before", "before",
            reader)
        1 -> after = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("after", "after",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors(
        before = before ?: throw Util.missingProperty("before", "before", reader),
        after = after ?: throw Util.missingProperty("after", "after", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: FacebookGraphRequestService.GraphApiFriendsResponse.Paging.Cursors?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("before")
    stringAdapter.toJson(writer, value.before)
    writer.name("after")
    stringAdapter.toJson(writer, value.after)
    writer.endObject()
  }
}
