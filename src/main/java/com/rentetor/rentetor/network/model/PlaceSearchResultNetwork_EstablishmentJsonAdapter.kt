/*
 * Reads and writes PlaceSearchResultNetwork.Establishment as a JSON object with the single key
 * place. The nested value is handed to an IncompletePlaceResult adapter that is fetched from the
 * Moshi instance once, at construction.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaceSearchResultNetwork_EstablishmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceSearchResultNetwork.Establishment>() {
  /**
   * selectName returns index 0 for place and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place")

  private val incompletePlaceResultAdapter: JsonAdapter<IncompletePlaceResult> =
      moshi.adapter(IncompletePlaceResult::class.java, emptySet(), "place")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PlaceSearchResultNetwork.Establishment")
      append(')') }

  override fun fromJson(reader: JsonReader): PlaceSearchResultNetwork.Establishment {
    var place: IncompletePlaceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A place that is present but null fails here. An absent place fails later, with a
          // missing-property error. If place appears twice, the last value wins.
          place = incompletePlaceResultAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("place", "place", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader on the next key, so
          // extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceSearchResultNetwork.Establishment(
        place = place ?: throw Util.missingProperty("place", "place", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceSearchResultNetwork.Establishment?) {
    if (value == null) {
      // JSON null is never written here; callers needing it must use nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place")
    incompletePlaceResultAdapter.toJson(writer, value.place)
    writer.endObject()
  }
}
