/*
 * Converts the pending-profile-changes JSON object to and from
 * UserProfileResult.PendingProfileChangesResult, using adapters taken from the Moshi instance
 * passed to the constructor. fromJson reads the object once and matches each key against the
 * options table. It holds each field in a nullable local and builds the result only after
 * endObject. toJson writes the three keys in a fixed order. The two string fields share one String
 * adapter, and the partner type goes to whatever adapter Moshi supplies for PartnerTypeResult.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserProfileResult_PendingProfileChangesResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserProfileResult.PendingProfileChangesResult>() {

  /**
   * The order of this list sets the branches in fromJson: 0 is username_pending, 1 is
   * identifier_pending and 2 is partner_type_pending, so changing one without the other swaps
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username_pending",
      "identifier_pending", "partner_type_pending")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username_pending")

  private val partnerTypeResultAdapter: JsonAdapter<PartnerTypeResult> =
      moshi.adapter(PartnerTypeResult::class.java, emptySet(), "partner_type_pending")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("UserProfileResult.PendingProfileChangesResult")
              .append(')')
    }

  override fun fromJson(reader: JsonReader): UserProfileResult.PendingProfileChangesResult {
    var username_pending: String? = null
    var identifier_pending: String? = null
    var partner_type_pending: PartnerTypeResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins, and an explicit JSON null for any known key
      // throws at once rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> username_pending =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username_pending",
            "username_pending", reader)
        1 -> identifier_pending =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier_pending",
            "identifier_pending", reader)
        2 -> partner_type_pending = partnerTypeResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partner_type_pending", "partner_type_pending", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key must appear, so an object holding only username_pending and identifier_pending
    // fails here on partner_type_pending.
    return UserProfileResult.PendingProfileChangesResult(
        username_pending = username_pending ?: throw Util.missingProperty("username_pending",
            "username_pending", reader),
        identifier_pending = identifier_pending ?: throw
            Util.missingProperty("identifier_pending", "identifier_pending", reader),
        partner_type_pending = partner_type_pending ?: throw
            Util.missingProperty("partner_type_pending", "partner_type_pending", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserProfileResult.PendingProfileChangesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username_pending")
    stringAdapter.toJson(writer, value.username_pending)
    writer.name("identifier_pending")
    stringAdapter.toJson(writer, value.identifier_pending)
    writer.name("partner_type_pending")
    partnerTypeResultAdapter.toJson(writer, value.partner_type_pending)
    writer.endObject()
  }
}
