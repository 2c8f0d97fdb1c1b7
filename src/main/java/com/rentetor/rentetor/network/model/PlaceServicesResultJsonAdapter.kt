/*
 * Converts PlaceServicesResult to and from a JSON object with Moshi. Every property is optional,
 * so fromJson accepts absent keys and JSON nulls alike and never reports a missing property.
 * filters and uniqueness share one adapter for maps of string maps, and services uses a second
 * adapter whose inner values are IconDataResult. toJson writes the three keys in a fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PlaceServicesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceServicesResult>() {
  /**
   * selectName returns 0, 1 or 2 for these names, matching the when branches in fromJson, and -1
   * for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "services",
      "uniqueness")

  /**
   * One adapter instance serves both filters and uniqueness because they have the same map-of-maps
   * type.
   */
  private val nullableMapOfStringMapOfStringStringAdapter:
      JsonAdapter<Map<String, Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
      emptySet(), "filters")

  private val nullableMapOfStringMapOfStringIconDataResultAdapter:
      JsonAdapter<Map<String, Map<String, IconDataResult>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, IconDataResult::class.java)),
      emptySet(), "services")

  /**
   * The capacity is exact: 21 characters for the prefix, 19 for "PlaceServicesResult" and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlaceServicesResult").append(')') }

  override fun fromJson(reader: JsonReader): PlaceServicesResult {
    var filters: Map<String, Map<String, String>>? = null
    var services: Map<String, Map<String, IconDataResult>>? = null
    var uniqueness: Map<String, Map<String, String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, and a key left out keeps its null.
      when (reader.selectName(options)) {
        0 -> filters = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
        1 -> services = nullableMapOfStringMapOfStringIconDataResultAdapter.fromJson(reader)
        2 -> uniqueness = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name first, then value, so new server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceServicesResult(
        filters = filters,
        services = services,
        uniqueness = uniqueness
    )
  }

  /**
   * A null result is refused here; only the properties inside may be null.
   */
  override fun toJson(writer: JsonWriter, value: PlaceServicesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filters")
    nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value.filters)
    writer.name("services")
    nullableMapOfStringMapOfStringIconDataResultAdapter.toJson(writer, value.services)
    writer.name("uniqueness")
    nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value.uniqueness)
    writer.endObject()
  }
}
