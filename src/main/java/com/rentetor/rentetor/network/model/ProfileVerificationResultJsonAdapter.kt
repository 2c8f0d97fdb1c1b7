/*
 * Reads and writes ProfileVerificationResult as a JSON object with the keys user_id and result.
 * The constructor asks Moshi for a Long adapter and for a Boolean adapter carrying the qualifier
 * taken from its own annotated field. fromJson fills two nullable locals in any key order and
 * builds the result after endObject, and toJson writes both keys back.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToProfileVerificationStatusBoolean

class ProfileVerificationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileVerificationResult>() {
  /**
   * Index 0 is user_id and index 1 is result, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "result")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "user_id")

  // The qualifier on this field is read back by name to build the adapter.
  @field:ToProfileVerificationStatusBoolean
  private val booleanAtToProfileVerificationStatusBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType,
      Types.getFieldJsonQualifierAnnotations(javaClass,
      "booleanAtToProfileVerificationStatusBooleanAdapter"), "wasAccepted")

  override fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(").append("ProfileVerificationResult").append(')') }

  override fun fromJson(reader: JsonReader): ProfileVerificationResult {
    var user_id: Long? = null
    var wasAccepted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key fails immediately, while unknown keys fall to -1 and are
        // skipped.
        0 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        1 -> wasAccepted = booleanAtToProfileVerificationStatusBooleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wasAccepted", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, so an input holding only user_id fails on wasAccepted.
    return ProfileVerificationResult(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        wasAccepted = wasAccepted ?: throw Util.missingProperty("wasAccepted", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileVerificationResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.user_id)
    writer.name("result")
    // Writing uses the same qualified delegate as reading, so both directions agree.
    booleanAtToProfileVerificationStatusBooleanAdapter.toJson(writer, value.wasAccepted)
    writer.endObject()
  }
}
