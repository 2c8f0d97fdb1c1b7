/*
 * Reads and writes OpeningHoursResult JSON with Moshi, delegating the periods list, the weekday
 * text list and the sleep object to adapters fetched once from the Moshi instance. All three keys
 * are optional: fromJson leaves any absent key null and calls the constructor directly, with no
 * defaults mask, while toJson always writes all three names.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OpeningHoursResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpeningHoursResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("periods", "weekday_text", "sleep")

    /**
     * The parameterized List type lets Moshi build a list adapter whose elements use Period's own
     * adapter, so nested day and time objects are handled there.
     */
    private val nullableListOfPeriodAdapter: JsonAdapter<List<OpeningHoursResult.Period>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OpeningHoursResult.Period::class.java),
            emptySet(), "periods"
        )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "weekday_text")
    private val nullableCheckInOutAdapter: JsonAdapter<OpeningHoursResult.CheckInOut?> =
        moshi.adapter(OpeningHoursResult.CheckInOut::class.java, emptySet(), "sleep")

    /**
     * Capacity 40 matches the output: 21 prefix characters, 18 for the class name and one
     * parenthesis.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("OpeningHoursResult").append(')') }

    override fun fromJson(reader: JsonReader): OpeningHoursResult {
        reader.beginObject()
        var periods: List<OpeningHoursResult.Period>? = null
        var weekdayText: List<String>? = null
        var sleep: OpeningHoursResult.CheckInOut? = null

        while (reader.hasNext()) {
            // Keys map by their position in options; unknown keys are skipped with their value,
            // and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> periods = nullableListOfPeriodAdapter.fromJson(reader)
                1 -> weekdayText = nullableListOfStringAdapter.fromJson(reader)
                2 -> sleep = nullableCheckInOutAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return OpeningHoursResult(
            periods = periods,
            weekday_text = weekdayText,
            sleep = sleep
        )
    }

    override fun toJson(writer: JsonWriter, value: OpeningHoursResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("periods"); nullableListOfPeriodAdapter.toJson(writer, value.periods)
        writer.name("weekday_text"); nullableListOfStringAdapter.toJson(writer, value.weekday_text)
        writer.name("sleep"); nullableCheckInOutAdapter.toJson(writer, value.sleep)
        writer.endObject()
    }
}
