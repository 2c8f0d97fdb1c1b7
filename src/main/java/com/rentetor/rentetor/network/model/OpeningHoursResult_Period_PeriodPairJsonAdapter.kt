/*
 * Maps an OpeningHoursResult.Period.PeriodPair to and from a JSON object with an integer day and a
 * string time, both required. fromJson collects each value into a nullable local, skips unknown
 * keys, and builds the pair only after endObject. toJson writes day and then time through the two
 * member adapters.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpeningHoursResult_Period_PeriodPairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpeningHoursResult.Period.PeriodPair>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  /**
   * 58 is the exact length of the string built: 21 for the prefix, 36 for the nested type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("OpeningHoursResult.Period.PeriodPair").append(')') }

  override fun fromJson(reader: JsonReader): OpeningHoursResult.Period.PeriodPair {
    var day: Int? = null
    var time: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for day throws here, while a day key that never appears is reported
            // later by missingProperty. A repeated key overwrites the earlier value.
            day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                reader)
        }
        1 -> {
            time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                "time", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpeningHoursResult.Period.PeriodPair(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OpeningHoursResult.Period.PeriodPair?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    intAdapter.toJson(writer, value.day)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}
