/*
 * Reads and writes UserAvatarInfo as a JSON object with the keys id and avatar_url through Moshi.
 * fromJson matches each key against a prebuilt options table, passes the value to a Long adapter
 * or a nullable String adapter, and skips unknown keys. It builds the object only after the whole
 * JSON object has been read. toJson writes both keys in that fixed order.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAvatarInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserAvatarInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar_url")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar_url")

  /**
   * Capacity 36 is exactly the length of GeneratedJsonAdapter(UserAvatarInfo): 21 plus 14 plus 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserAvatarInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): UserAvatarInfo {
    var id: Long? = null
    var avatar_url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here, while a missing id fails later, when the object
        // is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> avatar_url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserAvatarInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        avatar_url = avatar_url)
  }

  override fun toJson(writer: JsonWriter, value: UserAvatarInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatar_url)
    writer.endObject()
  }
}
