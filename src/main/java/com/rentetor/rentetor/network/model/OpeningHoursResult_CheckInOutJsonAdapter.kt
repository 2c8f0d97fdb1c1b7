/*
 * Reads and writes an OpeningHoursResult.CheckInOut as a JSON object with the keys checkin and
 * checkout, which map to the checkIn and checkOut properties. Both values go through one shared
 * String adapter. fromJson requires both keys with non-null values, and toJson always writes both
 * keys in that order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpeningHoursResult_CheckInOutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpeningHoursResult.CheckInOut>() {
  /**
   * selectName returns 0 for checkin, 1 for checkout and -1 for any other key, so this order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkin", "checkout")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "checkIn")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OpeningHoursResult.CheckInOut").append(')') }

  override fun fromJson(reader: JsonReader): OpeningHoursResult.CheckInOut {
    var checkIn: String? = null
    var checkOut: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            checkIn = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("checkIn", "checkin", reader)
        }
        1 -> {
            checkOut = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("checkOut", "checkout", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully read before missing keys are checked, so a repeated key keeps its last
    // value and an absent key fails only here.
    reader.endObject()
    return OpeningHoursResult.CheckInOut(
        checkIn = checkIn ?: throw Util.missingProperty("checkIn", "checkin", reader),
        checkOut = checkOut ?: throw Util.missingProperty("checkOut", "checkout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OpeningHoursResult.CheckInOut?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkin")
    stringAdapter.toJson(writer, value.checkIn)
    writer.name("checkout")
    stringAdapter.toJson(writer, value.checkOut)
    writer.endObject()
  }
}
