/*
 * Converts EmailVerifiedResult to and from JSON with Moshi. Unlike the list adapter, both fields
 * are mandatory: an explicit null fails while reading, and a missing key fails once the object has
 * ended.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailVerifiedResultJsonAdapter(moshi: Moshi) : JsonAdapter<EmailVerifiedResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "email")

  /**
   * javaPrimitiveType asks Moshi for the primitive long adapter, which matches the non-null Long
   * property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EmailVerifiedResult").append(')') }

  override fun fromJson(reader: JsonReader): EmailVerifiedResult {
    // These locals are nullable even though the properties are not, so null can mark a key that
    // has not been seen yet.
    var user_id: Long? = null
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null, for example "user_id": null, throws here at once, before the rest of the
        // object is read.
        0 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If {"email":"a"} arrives without user_id, the loop ends cleanly and missingProperty then
    // throws for user_id.
    return EmailVerifiedResult(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EmailVerifiedResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.user_id)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
