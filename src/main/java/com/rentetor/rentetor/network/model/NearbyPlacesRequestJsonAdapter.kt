/*
 * Converts NearbyPlacesRequest to and from a JSON object with nine required keys, using Moshi.
 * Each key is handed to a child adapter that is fetched once from the Moshi instance at
 * construction and shared by fields of the same type. Reading collects each key into a nullable
 * local and builds the request only after the object is closed, so a JSON null fails at its key
 * while an absent key fails at the end. Writing emits every field in a fixed order and refuses a
 * null request.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class NearbyPlacesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NearbyPlacesRequest>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson; moving a name would send its value to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("page", "count", "order_by", "search_type", "filter_by", "lat", "lng", "radius", "filters")

    /**
     * Shared by page, count and radius; Moshi uses the name passed here only in its lookup error
     * messages, so it names one field while the adapter serves all three.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "page")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "order_by")

    /**
     * javaObjectType gives the boxed java.lang.Long, which a generic List element must be; the
     * primitive long class cannot be a type argument.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "filter_by")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    private val filtersAdapter: JsonAdapter<NearbyPlacesRequest.Filters> =
        moshi.adapter(NearbyPlacesRequest.Filters::class.java, emptySet(), "filters")

    override fun toString(): String = "GeneratedJsonAdapter(${"NearbyPlacesRequest"})"

    /**
     * Accepts keys in any order and skips keys that are not in options; if a key repeats, the
     * later value overwrites the earlier one, so {"page":1,"page":2} leaves page as 2.
     */
    override fun fromJson(reader: JsonReader): NearbyPlacesRequest {
        var page: Int? = null
        var count: Int? = null
        var order_by: String? = null
        var search_type: String? = null
        var filter_by: List<Long>? = null
        var lat: Double? = null
        var lng: Double? = null
        var radius: Int? = null
        var filters: NearbyPlacesRequest.Filters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch throws as soon as its key holds JSON null, before any later key is
                // read, so {"page":null} fails here rather than at the missing-key checks below.
                0 -> {
                    page =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "page",
                            "page",
                            reader,
                        )
                }

                1 -> {
                    count =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "count",
                            "count",
                            reader,
                        )
                }

                2 -> {
                    order_by =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "order_by",
                            "order_by",
                            reader,
                        )
                }

                3 -> {
                    search_type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "search_type",
                            "search_type",
                            reader,
                        )
                }

                4 -> {
                    filter_by =
                        listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filter_by",
                            "filter_by",
                            reader,
                        )
                }

                5 -> {
                    lat =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lat",
                            "lat",
                            reader,
                        )
                }

                6 -> {
                    lng =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lng",
                            "lng",
                            reader,
                        )
                }

                7 -> {
                    radius =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "radius",
                            "radius",
                            reader,
                        )
                }

                8 -> {
                    filters =
                        filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filters",
                            "filters",
                            reader,
                        )
                }
            }
        }
        // Once the closing brace is consumed, a local that is still null means its key never
        // appeared, and that key throws missingProperty; a body without radius fails on radius
        // even when the other eight keys are present.
        reader.endObject()
        return NearbyPlacesRequest(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            order_by = order_by ?: throw Util.missingProperty("order_by", "order_by", reader),
            search_type = search_type ?: throw Util.missingProperty("search_type", "search_type", reader),
            filter_by = filter_by ?: throw Util.missingProperty("filter_by", "filter_by", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            radius = radius ?: throw Util.missingProperty("radius", "radius", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
        )
    }

    /**
     * Writes a fixed nine-key object with no optional keys, so an empty filter_by list is still
     * sent as [].
     */
    override fun toJson(
        writer: JsonWriter,
        value: NearbyPlacesRequest?,
    ) {
        // Null is refused up front so the field reads below need no null checks.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, but fromJson does not depend on that
        // order.
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("order_by")
        stringAdapter.toJson(writer, value.order_by)
        writer.name("search_type")
        stringAdapter.toJson(writer, value.search_type)
        writer.name("filter_by")
        listOfLongAdapter.toJson(writer, value.filter_by)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("radius")
        intAdapter.toJson(writer, value.radius)
        writer.name("filters")
        // The nested object is written by the Filters adapter that Moshi supplies, and that
        // adapter writes its own braces.
        filtersAdapter.toJson(writer, value.filters)
        writer.endObject()
    }
}
