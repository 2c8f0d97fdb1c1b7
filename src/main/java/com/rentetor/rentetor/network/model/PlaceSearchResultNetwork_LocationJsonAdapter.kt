/*
 * Reads and writes PlaceSearchResultNetwork.Location as a flat JSON object with six keys. Each
 * field uses an adapter fetched once from Moshi at construction: plain string, nullable string,
 * nullable string with the ToNullableString qualifier, LatLng and a list of strings. fromJson
 * gathers values into local nullables and then builds the Location, failing on required fields
 * that are null or missing. toJson writes the keys in declaration order.
 */
package com.rentetor.rentetor.network.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToNullableString

internal class PlaceSearchResultNetwork_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceSearchResultNetwork.Location>() {
  /**
   * Indices follow this order: 0 name, 1 vicinity, 2 city, 3 country, 4 position, 5 types. The
   * when below depends on it, so any reordering here requires renumbering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "vicinity", "city",
      "country", "position", "types")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vicinity")

  // The qualifier on this field is read back by name below.
  @field:ToNullableString
  private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableStringAtToNullableStringAdapter"), "city")

  private val latLngAdapter: JsonAdapter<LatLng> = moshi.adapter(LatLng::class.java, emptySet(),
      "position")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PlaceSearchResultNetwork.Location")
      append(')') }

  override fun fromJson(reader: JsonReader): PlaceSearchResultNetwork.Location {
    var name: String? = null
    var vicinity: String? = null
    var city: String? = null
    var country: String? = null
    var position: LatLng? = null
    var types_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A literal null name throws here. A missing name throws only when the Location is
          // built.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          // A JSON null and an absent key both leave vicinity null, and no error is raised.
          vicinity = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // city and country share one adapter, which Moshi resolved with the ToNullableString
          // qualifier read from the annotated field above, so both keys are converted the same
          // way.
          city = nullableStringAtToNullableStringAdapter.fromJson(reader)
        }
        3 -> {
          country = nullableStringAtToNullableStringAdapter.fromJson(reader)
        }
        4 -> {
          position = latLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        5 -> {
          // The error names both the Kotlin local types_ and the JSON key types.
          types_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
              "types", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields name, position and types are checked only here, after the whole object
    // has been read, so key order in the input does not matter.
    return PlaceSearchResultNetwork.Location(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        vicinity = vicinity,
        city = city,
        country = country,
        position = position ?: throw Util.missingProperty("position", "position", reader),
        types = types_ ?: throw Util.missingProperty("types_", "types", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceSearchResultNetwork.Location?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when vicinity, city or country is null. Whether those nulls reach
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("vicinity")
    nullableStringAdapter.toJson(writer, value.vicinity)
    writer.name("city")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.country)
    writer.name("position")
    latLngAdapter.toJson(writer, value.position)
    writer.name("types")
    listOfStringAdapter.toJson(writer, value.types)
    writer.endObject()
  }
}
