/*
 * Converts ProfileChangesResult to and from a JSON object keyed user_id, result, username,
 * identifier and partner_type. The Moshi instance passed in supplies one delegate adapter per
 * value type at construction. fromJson and toJson route each key to its delegate by its position
 * in the options list. Reading collects values into nullable locals and builds the object only
 * after the closing brace, so key order in the input does not matter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToProfileVerificationStatusBoolean

class ProfileChangesResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileChangesResult>() {
  /**
   * Index order fixes the when branches in fromJson: user_id is 0, result is 1 and partner_type is
   * 4, so reordering names without the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "result", "username",
      "identifier", "partner_type")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "user_id")

  // The qualifier on this field is read back by name to build the adapter.
  @field:ToProfileVerificationStatusBoolean
  private val booleanAtToProfileVerificationStatusBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType,
      Types.getFieldJsonQualifierAnnotations(javaClass,
      "booleanAtToProfileVerificationStatusBooleanAdapter"), "wasAccepted")

  /**
   * Shared by username and identifier, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "username")

  private val nullablePartnerTypeResultAdapter: JsonAdapter<PartnerTypeResult?> =
      moshi.adapter(PartnerTypeResult::class.java, emptySet(), "partner_type")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProfileChangesResult").append(')') }

  override fun fromJson(reader: JsonReader): ProfileChangesResult {
    var user_id: Long? = null
    var wasAccepted: Boolean? = null
    var username: String? = null
    var identifier: String? = null
    var partner_type: PartnerTypeResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key is skipped along with its
      // value.
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here at once, while an absent key is caught only
        // after the loop.
        0 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        1 -> wasAccepted = booleanAtToProfileVerificationStatusBooleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wasAccepted", "result", reader)
        2 -> username = nullableStringAdapter.fromJson(reader)
        3 -> identifier = nullableStringAdapter.fromJson(reader)
        4 -> partner_type = nullablePartnerTypeResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // username, identifier and partner_type stay null when absent, and a repeated key keeps the
    // last value read.
    return ProfileChangesResult(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        wasAccepted = wasAccepted ?: throw Util.missingProperty("wasAccepted", "result", reader),
        username = username,
        identifier = identifier,
        partner_type = partner_type
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileChangesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in options order, and null values are handed unchanged to the nullable
    // delegates.
    writer.name("user_id")
    longAdapter.toJson(writer, value.user_id)
    writer.name("result")
    booleanAtToProfileVerificationStatusBooleanAdapter.toJson(writer, value.wasAccepted)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value.identifier)
    writer.name("partner_type")
    nullablePartnerTypeResultAdapter.toJson(writer, value.partner_type)
    writer.endObject()
  }
}
