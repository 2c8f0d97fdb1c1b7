/*
 * Converts one ExperienceResult to and from a JSON object with eight snake_case keys. Four
 * adapters obtained from Moshi handle strings, longs, booleans and a string qualified by
 * ToNullableString, which is used only for avatar_url. fromJson fills one nullable local per key
 * and skips unknown names. Every key except avatar_url must then be present and non-null. toJson
 * writes all eight keys in the same order as the constructor arguments.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToNullableString

class ExperiencesResult_ExperienceResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperiencesResult.ExperienceResult>() {
  /**
   * The when branches rely on these positions, 0 through 7. Reordering this list without
   * renumbering them would store values under the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "timestamp", "user_id",
      "avatar_url", "username", "is_verified", "comment", "event_has_image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event_id")

  /**
   * Long::class.java is the primitive long type. This one adapter serves both timestamp and
   * user_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  /**
   * The annotation on this field is read back by field name through
   * getFieldJsonQualifierAnnotations, so Moshi supplies the adapter registered for the
   * ToNullableString qualifier. Renaming the field also means changing the string passed there.
   */
  @field:ToNullableString
  private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(javaClass, "nullableStringAtToNullableStringAdapter"),
      "avatar_url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_verified")

  override fun toString(): String {
    // 56 = 21 characters of "GeneratedJsonAdapter(" + 34 of "ExperiencesResult.ExperienceResult" +
    // 1 for ')'.
    val sb = StringBuilder(56)
    sb.append("GeneratedJsonAdapter(").append("ExperiencesResult.ExperienceResult").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): ExperiencesResult.ExperienceResult {
    var event_id: String? = null

    // Boxed locals let null mean "not yet seen", which is distinct from any real number such as 0.
    var timestamp: Long? = null

    var user_id: Long? = null

    var avatar_url: String? = null

    var username: String? = null

    var is_verified: Boolean? = null

    var comment: String? = null

    var event_has_image: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id",
              "event_id", reader)
        }
        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        2 -> {
          user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        // This is the only key where whatever the qualified adapter returns, null included, is
        // stored without a check.
        3 -> {
          avatar_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
        }
        4 -> {
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
        }
        5 -> {
          is_verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_verified",
              "is_verified", reader)
        }
        6 -> {
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment",
              reader)
        }
        7 -> {
          event_has_image = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "event_has_image", "event_has_image", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are positional and must match the constructor's order. avatar_url stays null if
    // the key was absent or held null.
    return ExperiencesResult.ExperienceResult(
        event_id ?: throw Util.missingProperty("event_id", "event_id", reader),
        timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        avatar_url,
        username ?: throw Util.missingProperty("username", "username", reader),
        is_verified ?: throw Util.missingProperty("is_verified", "is_verified", reader),
        comment ?: throw Util.missingProperty("comment", "comment", reader),
        event_has_image ?: throw Util.missingProperty("event_has_image", "event_has_image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ExperiencesResult.ExperienceResult?) {
    // Null is refused here, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    stringAdapter.toJson(writer, value.event_id)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("user_id")
    longAdapter.toJson(writer, value.user_id)
    writer.name("avatar_url")
    // Output goes through the same qualified adapter, so avatar_url is written under the
    // qualifier's rules.
    nullableStringAtToNullableStringAdapter.toJson(writer, value.avatar_url)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("is_verified")
    booleanAdapter.toJson(writer, value.is_verified)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("event_has_image")
    booleanAdapter.toJson(writer, value.event_has_image)
    writer.endObject()
  }
}
