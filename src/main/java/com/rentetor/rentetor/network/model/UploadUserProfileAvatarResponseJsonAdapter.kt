/*
 * Converts UploadUserProfileAvatarResponse to and from a JSON object holding avatar_url. fromJson
 * uses the nullable String adapter from the given Moshi and skips unknown keys. Since the only
 * field is nullable, an empty object {} produces avatar_url = null without error. toJson refuses a
 * null root and then writes that one key.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UploadUserProfileAvatarResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadUserProfileAvatarResponse>() {
  /**
   * selectName returns 0 for avatar_url and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar_url")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UploadUserProfileAvatarResponse").append(')') }

  override fun fromJson(reader: JsonReader): UploadUserProfileAvatarResponse {
    var avatar_url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or a repeated key is accepted, and the last value read is kept.
        0 -> avatar_url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadUserProfileAvatarResponse(
        avatar_url = avatar_url
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadUserProfileAvatarResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatar_url)
    writer.endObject()
  }
}
