/*
 * Converts a Period to and from a JSON object whose open key is required and whose close key may
 * be absent or null. Both keys hold a PeriodPair, read through adapters taken from the Moshi
 * instance, so an object with only open yields a Period with close set to null. Unknown keys are
 * skipped, and toJson writes open before close.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.database.model.OpeningHoursInfo.Period
import com.rentetor.rentetor.database.model.OpeningHoursInfo.Period.PeriodPair

class OpeningHoursInfo_PeriodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Period>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "open",
        "close",
    )

    /**
     * The same PeriodPair class is requested twice. This non-null adapter serves open, while the
     * one below serves close and may yield null.
     */
    private val periodPairAdapter: JsonAdapter<PeriodPair> = moshi.adapter(
        PeriodPair::class.java,
        emptySet(),
        "open",
    )

    private val nullablePeriodPairAdapter: JsonAdapter<PeriodPair?> = moshi.adapter(
        PeriodPair::class.java,
        emptySet(),
        "close",
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OpeningHoursInfo.Period").append(')')
    }

    override fun fromJson(reader: JsonReader): Period {
        var open: PeriodPair? = null
        var close: PeriodPair? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for open throws here, while a missing open is caught later when
                // the Period is built.
                0 -> open = periodPairAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "open",
                    "open",
                    reader,
                )

                1 -> close = nullablePeriodPairAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Period(
            open = open ?: throw Util.missingProperty("open", "open", reader),
            close = close,
        )
    }

    override fun toJson(writer: JsonWriter, value: Period?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("open")
        periodPairAdapter.toJson(writer, value.open)
        writer.name("close")
        // A null close is handed to the nullable adapter, which writes it as JSON null.
        nullablePeriodPairAdapter.toJson(writer, value.close)
        writer.endObject()
    }
}
