/*
 * Converts QBUserMappingResult to and from a JSON object with the keys quick_blox_id and
 * rentetor_user. Moshi supplies an Int adapter and a UserResult adapter at construction. fromJson
 * parses the nested user object through the UserResult adapter, and toJson writes both keys in the
 * same order as options.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QBUserMappingResultJsonAdapter(moshi: Moshi) : JsonAdapter<QBUserMappingResult>() {
  /**
   * Position 0 is quick_blox_id and position 1 is rentetor_user, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quick_blox_id", "rentetor_user")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quick_blox_id")

  private val userResultAdapter: JsonAdapter<UserResult> =
      moshi.adapter(UserResult::class.java, emptySet(), "rentetor_user")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QBUserMappingResult").append(')') }

  override fun fromJson(reader: JsonReader): QBUserMappingResult {
    var quick_blox_id: Int? = null
    var rentetor_user: UserResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once, and keys outside options return -1 and are
        // skipped with their values.
        0 -> quick_blox_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "quick_blox_id", "quick_blox_id", reader)
        1 -> rentetor_user = userResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rentetor_user", "rentetor_user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // After the object closes, an absent key throws, so neither field is ever null in the result.
    return QBUserMappingResult(
        quick_blox_id = quick_blox_id ?: throw Util.missingProperty("quick_blox_id",
            "quick_blox_id", reader),
        rentetor_user = rentetor_user ?: throw Util.missingProperty("rentetor_user", "rentetor_user",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QBUserMappingResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quick_blox_id")
    intAdapter.toJson(writer, value.quick_blox_id)
    writer.name("rentetor_user")
    userResultAdapter.toJson(writer, value.rentetor_user)
    writer.endObject()
  }
}
