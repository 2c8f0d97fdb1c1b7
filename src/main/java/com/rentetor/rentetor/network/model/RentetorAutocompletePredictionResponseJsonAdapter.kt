/*
 * Converts RentetorAutocompletePredictionResponse to and from a JSON object with the keys
 * place_id, main_text and secondary_text. fromJson reads keys in any order into local nullable
 * holders, matching each name against the prebuilt options. It then checks that the two required
 * values were seen before building the object. toJson writes all three keys in a fixed order, and
 * the field adapters come from the Moshi instance passed to the constructor.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RentetorAutocompletePredictionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentetorAutocompletePredictionResponse>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson: 0 is place_id, 1 is main_text and 2 is secondary_text.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place_id", "main_text",
      "secondary_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "secondaryText")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RentetorAutocompletePredictionResponse")
      .append(')') }

  override fun fromJson(reader: JsonReader): RentetorAutocompletePredictionResponse {
    var placeId: String? = null
    var primaryText: String? = null
    var secondaryText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the last value read wins, and an explicit JSON null for a
        // required key throws at once through unexpectedNull.
        0 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId",
            "place_id", reader)

        1 -> primaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryText",
            "main_text", reader)

        // Unlike the two required keys, a JSON null here is simply stored, so secondaryText stays
        // null.
        2 -> secondaryText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its holder null, so missingProperty throws for place_id or
    // main_text, while an absent secondary_text just gives null.
    return RentetorAutocompletePredictionResponse(
        placeId = placeId ?: throw Util.missingProperty("placeId", "place_id", reader),
        primaryText = primaryText ?: throw Util.missingProperty("primaryText", "main_text", reader),
        secondaryText = secondaryText
    )
  }

  override fun toJson(writer: JsonWriter, value: RentetorAutocompletePredictionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place_id")
    stringAdapter.toJson(writer, value.placeId)
    writer.name("main_text")
    stringAdapter.toJson(writer, value.primaryText)
    writer.name("secondary_text")
    nullableStringAdapter.toJson(writer, value.secondaryText)
    writer.endObject()
  }
}
