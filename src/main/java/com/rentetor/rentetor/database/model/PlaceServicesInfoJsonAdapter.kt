/*
 * Converts PlaceServicesInfo to and from a JSON object with the keys filters, services and
 * uniqueness. It does this by handing each value to a nested Moshi adapter. Reading accepts the
 * keys in any order and ignores unknown ones. Writing always emits the three keys in a fixed
 * order.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlaceServicesInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaceServicesInfo>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filters", "services",
        "uniqueness")

    /**
     * filters and uniqueness have the same type, so this one adapter serves both of them.
     */
    private val nullableMapOfStringListOfStringAdapter:
            JsonAdapter<Map<String, @JvmSuppressWildcards List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "filters")

    private val nullableMapOfStringListOfIconDataInfoAdapter:
            JsonAdapter<Map<String, @JvmSuppressWildcards List<IconDataInfo>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, IconDataInfo::class.java)), emptySet(), "services")

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(PlaceServicesInfo)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PlaceServicesInfo").append(')')
    }

    /**
     * A key that never appears leaves its field null. A key that appears twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): PlaceServicesInfo {
        var filters: Map<String, List<String>>? = null
        var services: Map<String, List<IconDataInfo>>? = null
        var uniqueness: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filters = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                1 -> services = nullableMapOfStringListOfIconDataInfoAdapter.fromJson(reader)
                2 -> uniqueness = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1, meaning an unknown name, so both the name and its
                    // whole value must be consumed to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceServicesInfo(
            filters = filters,
            services = services,
            uniqueness = uniqueness,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceServicesInfo?) {
        // A null top-level value is rejected rather than written. Null fields inside it go through
        // the nested adapters instead.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.filters)
        writer.name("services")
        nullableMapOfStringListOfIconDataInfoAdapter.toJson(writer, value_.services)
        writer.name("uniqueness")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.uniqueness)
        writer.endObject()
    }
}
