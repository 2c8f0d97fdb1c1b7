/*
 * Reads and writes OpeningHoursInfo as a JSON object with three optional keys: periods,
 * weekday_text and checkInOut. Each key is handled by an adapter taken from the Moshi instance at
 * construction, so Period and CheckInOut parsing goes through whatever adapters that instance
 * supplies. fromJson fills local variables in any key order and builds the object only after the
 * closing brace. toJson always writes the keys in the fixed order periods, weekday_text,
 * checkInOut.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rentetor.rentetor.database.model.OpeningHoursInfo.CheckInOut
import com.rentetor.rentetor.database.model.OpeningHoursInfo.Period

class OpeningHoursInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpeningHoursInfo>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * 0, 1 and 2 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "periods",
        "weekday_text",
        "checkInOut",
    )

    private val nullableListOfPeriodAdapter: JsonAdapter<List<Period>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Period::class.java,
        ),
        emptySet(),
        "periods",
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "weekday_text",
    )

    private val nullableCheckInOutAdapter: JsonAdapter<CheckInOut?> = moshi.adapter(
        CheckInOut::class.java,
        emptySet(),
        "checkInOut",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OpeningHoursInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): OpeningHoursInfo {
        var periods: List<Period>? = null
        var weekday_text: List<String>? = null
        var checkInOut: CheckInOut? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit JSON null both leave the field null, and a
                // repeated key overwrites the earlier value.
                0 -> periods = nullableListOfPeriodAdapter.fromJson(reader)

                1 -> weekday_text = nullableListOfStringAdapter.fromJson(reader)

                2 -> checkInOut = nullableCheckInOutAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpeningHoursInfo(
            periods = periods,
            weekday_text = weekday_text,
            checkInOut = checkInOut,
        )
    }

    override fun toJson(writer: JsonWriter, value: OpeningHoursInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("periods")
        // A null list is passed through the nullable adapter as JSON null. With the writer's
        // default settings, the name is then dropped as well.
        nullableListOfPeriodAdapter.toJson(writer, value.periods)
        writer.name("weekday_text")
        nullableListOfStringAdapter.toJson(writer, value.weekday_text)
        writer.name("checkInOut")
        nullableCheckInOutAdapter.toJson(writer, value.checkInOut)
        writer.endObject()
    }
}
