/*
 * Reads and writes TotalLikesResult as a JSON object with user and timestamp keys. fromJson loops
 * over the keys, passing user to the UserResult adapter from the given Moshi and timestamp to the
 * primitive long adapter, and skips any other key. It then requires both values to have been seen.
 * toJson writes user and then timestamp, and it refuses a null root value.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TotalLikesResultJsonAdapter(moshi: Moshi) : JsonAdapter<TotalLikesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user",
      "timestamp")

  private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter(UserResult::class.java,
      emptySet(), "user")

  /**
   * The adapter is for the primitive long, and the holder in fromJson is Long? only so that an
   * absent key can be detected before building.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TotalLikesResult").append(')') }

  override fun fromJson(reader: JsonReader): TotalLikesResult {
    var user: UserResult? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = userResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)

        // A JSON null for either key throws immediately through unexpectedNull instead of leaving
        // the holder null.
        1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were missing altogether arrive here as null and throw through missingProperty; for
    // example, an object with a user but no timestamp fails at the timestamp check.
    return TotalLikesResult(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TotalLikesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userResultAdapter.toJson(writer, value.user)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
