/*
 * Reads and writes UserMentionInfo as a JSON object with the keys userId and identifier through
 * Moshi. Both fields are required and must be non-null. fromJson collects them while skipping
 * unknown keys, then builds the object and fails if either one is absent. toJson writes userId and
 * then identifier.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserMentionInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserMentionInfo>() {
  /**
   * The order of the names sets the indices 0 and 1 that the when in fromJson branches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "identifier")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * Capacity 37 equals the length of GeneratedJsonAdapter(UserMentionInfo): 21 plus 15 plus 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserMentionInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): UserMentionInfo {
    var userId: Long? = null
    var identifier: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws with the key named, unlike a missing key, which throws at
        // construction.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserMentionInfo(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader))
  }

  override fun toJson(writer: JsonWriter, value: UserMentionInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.endObject()
  }
}
