/*
 * Maps UnblockUserResult to and from a JSON object with a single friend_request key. fromJson
 * reads that key through the IncomingFriendRequestResult adapter taken from the given Moshi and
 * skips any other key. Because the field is nullable, a missing key and a JSON null both yield
 * friend_request = null, and nothing throws. toJson rejects a null root and writes the one key.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnblockUserResultJsonAdapter(moshi: Moshi) : JsonAdapter<UnblockUserResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("friend_request")

  /**
   * The adapter is typed nullable, so no required-value check is made on what it returns.
   */
  private val incomingFriendRequestResultAdapter: JsonAdapter<IncomingFriendRequestResult?> =
      moshi.adapter(IncomingFriendRequestResult::class.java, emptySet(), "friend_request")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UnblockUserResult").append(')') }

  override fun fromJson(reader: JsonReader): UnblockUserResult {
    var friend_request: IncomingFriendRequestResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the later value replaces the earlier one.
        0 -> friend_request = incomingFriendRequestResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnblockUserResult(
        friend_request = friend_request
    )
  }

  override fun toJson(writer: JsonWriter, value: UnblockUserResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friend_request")
    incomingFriendRequestResultAdapter.toJson(writer, value.friend_request)
    writer.endObject()
  }
}
