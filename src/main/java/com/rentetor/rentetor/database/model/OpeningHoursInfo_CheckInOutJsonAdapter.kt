/*
 * Converts the CheckInOut pair of strings to and from a JSON object whose keys checkIn and
 * checkOut are both required. fromJson collects values in any order. It rejects an explicit null
 * at once but rejects a missing key only after the object is closed, so {"checkIn":"x"} fails with
 * a missing checkOut error. toJson writes both keys in a fixed order and refuses a null
 * CheckInOut.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.database.model.OpeningHoursInfo.CheckInOut

class OpeningHoursInfo_CheckInOutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInOut>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkIn",
        "checkOut",
    )

    /**
     * A single String adapter serves both keys, even though it is requested under the name
     * checkIn.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "checkIn",
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("OpeningHoursInfo.CheckInOut").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInOut {
        var checkIn: String? = null
        var checkOut: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately instead of being treated as an absent key.
                0 -> checkIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "checkIn",
                    "checkIn",
                    reader,
                )

                1 -> checkOut = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "checkOut",
                    "checkOut",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing key is detected only once the whole object has
        // been consumed.
        return CheckInOut(
            checkIn = checkIn ?: throw Util.missingProperty("checkIn", "checkIn", reader),
            checkOut = checkOut ?: throw Util.missingProperty("checkOut", "checkOut", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInOut?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("checkIn")
        stringAdapter.toJson(writer, value.checkIn)
        writer.name("checkOut")
        stringAdapter.toJson(writer, value.checkOut)
        writer.endObject()
    }
}
