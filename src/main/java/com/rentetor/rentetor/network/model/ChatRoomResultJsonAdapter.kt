/*
 * Converts ChatRoomResult to and from JSON objects with Moshi, using the keys chat_room_id,
 * chat_room_users and last_message. Reading walks the object once and matches each key against an
 * options table to pick a per-field adapter, which is fetched from Moshi when the adapter is
 * built. Unknown keys are skipped. The id and user list must be present and non-null, while
 * last_message may be absent or null. Writing emits all three keys in a fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatRoomResultJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomResult>() {
  /**
   * The order of names here fixes the indices 0, 1 and 2 matched in fromJson, so reordering them
   * without changing the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chat_room_id",
      "chat_room_users", "last_message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "chat_room_id")

  private val listOfUserResultAdapter: JsonAdapter<List<UserResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserResult::class.java), emptySet(),
      "chat_room_users")

  private val nullableChatMessageResultAdapter: JsonAdapter<ChatMessageResult?> =
      moshi.adapter(ChatMessageResult::class.java, emptySet(), "last_message")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ChatRoomResult").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoomResult {
      // These start as null so that, after the loop, a null id or user list means the key never
      // appeared. A repeated key overwrites the earlier value.
      var chat_room_id: Long? = null
      var chat_room_users: List<UserResult>? = null
      var last_message: ChatMessageResult? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null is rejected here, separately from the missing-key error thrown
          // after the loop.
          0 -> chat_room_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat_room_id",
              "chat_room_id", reader)
          1 -> chat_room_users = listOfUserResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat_room_users",
              "chat_room_users", reader)
          // There is no null check, so both null and an absent key give a null last_message.
          2 -> last_message = nullableChatMessageResultAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return ChatRoomResult(
          chat_room_id = chat_room_id ?: throw Util.missingProperty("chat_room_id", "chat_room_id",
              reader),
          chat_room_users = chat_room_users ?: throw Util.missingProperty("chat_room_users",
              "chat_room_users", reader),
          last_message = last_message
      )
  }

  override fun toJson(writer: JsonWriter, value: ChatRoomResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat_room_id")
    longAdapter.toJson(writer, value.chat_room_id)
    writer.name("chat_room_users")
    listOfUserResultAdapter.toJson(writer, value.chat_room_users)
    writer.name("last_message")
    nullableChatMessageResultAdapter.toJson(writer, value.last_message)
    writer.endObject()
  }
}
