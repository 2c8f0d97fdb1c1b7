/*
 * Reads and writes an OpeningHoursResult.Period, a JSON object whose open key is required and
 * non-null while close may be absent or null. Each key's value is passed to a PeriodPair adapter:
 * one declared non-null for open and one nullable for close. Parsing of the nested day and time
 * happens in the PeriodPair adapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpeningHoursResult_PeriodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpeningHoursResult.Period>() {
  private val options: JsonReader.Options = JsonReader.Options.of("open", "close")

  private val periodPairAdapter: JsonAdapter<OpeningHoursResult.Period.PeriodPair> =
      moshi.adapter(OpeningHoursResult.Period.PeriodPair::class.java, emptySet(), "open")

  private val nullablePeriodPairAdapter: JsonAdapter<OpeningHoursResult.Period.PeriodPair?> =
      moshi.adapter(OpeningHoursResult.Period.PeriodPair::class.java, emptySet(), "close")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OpeningHoursResult.Period").append(')') }

  override fun fromJson(reader: JsonReader): OpeningHoursResult.Period {
    var open: OpeningHoursResult.Period.PeriodPair? = null
    var close: OpeningHoursResult.Period.PeriodPair? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            open = periodPairAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("open", "open", reader)
        }
        // There is no null check here, so a JSON null and a missing close key both leave close as
        // null in the result.
        1 -> close = nullablePeriodPairAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpeningHoursResult.Period(
        open = open ?: throw Util.missingProperty("open", "open", reader),
        close = close
    )
  }

  override fun toJson(writer: JsonWriter, value: OpeningHoursResult.Period?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("open")
    periodPairAdapter.toJson(writer, value.open)
    // The close key is written even when value.close is null, and nullablePeriodPairAdapter
    // decides how that null is encoded.
    writer.name("close")
    nullablePeriodPairAdapter.toJson(writer, value.close)
    writer.endObject()
  }
}
