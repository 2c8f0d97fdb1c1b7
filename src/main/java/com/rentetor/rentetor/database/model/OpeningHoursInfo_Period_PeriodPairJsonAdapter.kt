/*
 * Converts a PeriodPair to and from a JSON object with a required integer day and a required
 * string time. fromJson accepts the keys in any order and skips unknown ones. It throws if either
 * key is null or missing, so {"day":1} fails with an error naming time. toJson writes day then
 * time and rejects a null PeriodPair.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.database.model.OpeningHoursInfo.Period.PeriodPair

class OpeningHoursInfo_Period_PeriodPairJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeriodPair>() {
    /**
     * These positions map to when branches 0 and 1 in fromJson, so reordering the names without
     * changing the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day",
        "time",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "day",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "time",
    )

    /**
     * The capacity of 56 equals the length of the built string: 21 characters for the prefix, 34
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("OpeningHoursInfo.Period.PeriodPair").append(')')
    }

    override fun fromJson(reader: JsonReader): PeriodPair {
        var day: Int? = null
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The int adapter returns null only for a JSON null, which is rejected here rather
                // than defaulting to zero.
                0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "day",
                    "day",
                    reader,
                )

                1 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "time",
                    "time",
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
        return PeriodPair(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PeriodPair?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
