package com.rentetor.rentetor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated adapter for moshi. Do not edit. */
class FacebookGraphRequestService_GraphApiFriendsResponse_FacebookFriendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(").append("FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend").append(')') }

  override fun fromJson(reader: JsonReader): FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend {
    var name: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
