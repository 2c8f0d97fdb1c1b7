/*
 * Maps CreateChatRoomResponse to and from JSON with required keys "chat_room_id" and
 * "chat_room_users". Parsing collects each key into a nullable local, rejects explicit nulls while
 * reading, checks for missing keys after endObject and ignores unknown keys. Writing always emits
 * both keys in that order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateChatRoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateChatRoomResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chat_room_id", "chat_room_users")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "chat_room_id")

  /**
   * Each list element is parsed by the adapter Moshi holds for UserResult, so errors inside a user
   * object come from that adapter.
   */
  private val listOfUserResultAdapter: JsonAdapter<List<UserResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserResult::class.java),
      emptySet(), "chat_room_users")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateChatRoomResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateChatRoomResponse {
    var chat_room_id: Long? = null
    var chat_room_users: List<UserResult>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The order of keys in the JSON does not matter; a key given twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          chat_room_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat_room_id",
              "chat_room_id", reader)
        }
        1 -> {
          chat_room_users = listOfUserResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "chat_room_users", "chat_room_users", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"chat_room_id": 7} the loop succeeds, and missingProperty throws here for
    // chat_room_users.
    return CreateChatRoomResponse(
        chat_room_id = chat_room_id ?: throw Util.missingProperty("chat_room_id", "chat_room_id",
            reader),
        chat_room_users = chat_room_users ?: throw Util.missingProperty("chat_room_users",
            "chat_room_users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateChatRoomResponse?) {
    // A null input throws; wrap with nullSafe() to write nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat_room_id")
    longAdapter.toJson(writer, value.chat_room_id)
    writer.name("chat_room_users")
    listOfUserResultAdapter.toJson(writer, value.chat_room_users)
    writer.endObject()
  }
}
