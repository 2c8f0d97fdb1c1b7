/*
 * Converts OutgoingFriendRequestResult to and from a JSON object keyed by request_id, to_user and
 * created_at, the same names as the properties. The two Long fields share one longAdapter, and the
 * nested user object goes to a UserResult adapter taken from the Moshi instance. Every key is
 * required and none may be null. fromJson throws on a JSON null as soon as it is read, and on an
 * absent key after the whole object is consumed.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OutgoingFriendRequestResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutgoingFriendRequestResult>() {
  /**
   * selectName returns 0, 1 and 2 for these keys in this order, and -1 for unknown keys, which are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_id", "to_user",
      "created_at")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "request_id")

  private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter(UserResult::class.java,
      emptySet(), "to_user")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OutgoingFriendRequestResult").append(')') }

  override fun fromJson(reader: JsonReader): OutgoingFriendRequestResult {
    var requestId: Long? = null
    var toUser: UserResult? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            requestId = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("request_id", "request_id", reader)
        }
        1 -> {
            toUser = userResultAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("to_user", "to_user", reader)
        }
        2 -> {
            createdAt = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("created_at", "created_at", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OutgoingFriendRequestResult(
        request_id = requestId ?: throw Util.missingProperty("request_id", "request_id",
            reader),
        to_user = toUser ?: throw Util.missingProperty("to_user", "to_user", reader),
        created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OutgoingFriendRequestResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the fixed order request_id, to_user, created_at, whatever order
    // they arrived in when read.
    writer.beginObject()
    writer.name("request_id")
    longAdapter.toJson(writer, value.request_id)
    writer.name("to_user")
    userResultAdapter.toJson(writer, value.to_user)
    writer.name("created_at")
    longAdapter.toJson(writer, value.created_at)
    writer.endObject()
  }
}
