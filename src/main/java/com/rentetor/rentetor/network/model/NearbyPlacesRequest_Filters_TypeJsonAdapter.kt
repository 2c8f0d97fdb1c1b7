/*
 * Reads and writes one Filters.Type object made of an integer id, a list of categories and a
 * boolean flag. Three child adapters are resolved from Moshi once at construction, and categories
 * go to whatever adapter Moshi supplies for Category. Reading gathers values into nullable locals
 * and checks that each key is present only after the object closes; writing emits all three keys
 * every time.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Handles one entry of rentetor_map_types. id, rentetor_map_categories and open_now are all required
 * and have no fallback, so an absent open_now fails rather than being read as false.
 */
@Suppress("unused")
class NearbyPlacesRequest_Filters_TypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NearbyPlacesRequest.Filters.Type>() {
    /**
     * Positions 0, 1 and 2 select the id, rentetor_map_categories and open_now branches in
     * fromJson, so this order and those branch numbers must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "rentetor_map_categories", "open_now")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfCategoryAdapter: JsonAdapter<List<NearbyPlacesRequest.Filters.Type.Category>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NearbyPlacesRequest.Filters.Type.Category::class.java,
            ),
            emptySet(),
            "rentetor_map_categories",
        )

    /**
     * Moshi's boolean adapter reads only JSON true or false, so a string such as "true" or a
     * number fails instead of being converted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "open_now")

    override fun toString(): String = "GeneratedJsonAdapter(${"NearbyPlacesRequest.Filters.Type"})"

    /**
     * Unknown keys are skipped, so {"id":3,"rentetor_map_categories":[],"extra":1} gets through
     * the loop and then fails only at the open_now presence check.
     */
    override fun fromJson(reader: JsonReader): NearbyPlacesRequest.Filters.Type {
        var id: Int? = null
        var rentetor_map_categories: List<NearbyPlacesRequest.Filters.Type.Category>? = null
        var open_now: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // id must be a JSON number that fits in an Int; a null id throws here before
                    // any later key is read.
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    rentetor_map_categories =
                        listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rentetor_map_categories",
                            "rentetor_map_categories",
                            reader,
                        )
                }

                2 -> {
                    open_now =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "open_now",
                            "open_now",
                            reader,
                        )
                }
            }
        }
        // Missing keys are checked in the order id, rentetor_map_categories, open_now, so when
        // several are absent, the first one in that order is the one reported.
        reader.endObject()
        return NearbyPlacesRequest.Filters.Type(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            rentetor_map_categories =
                rentetor_map_categories
                    ?: throw Util.missingProperty(
                        "rentetor_map_categories",
                        "rentetor_map_categories",
                        reader,
                    ),
            open_now = open_now ?: throw Util.missingProperty("open_now", "open_now", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NearbyPlacesRequest.Filters.Type?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in options order; an open_now of false is written as false
        // and never left out.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("rentetor_map_categories")
        listOfCategoryAdapter.toJson(writer, value.rentetor_map_categories)
        writer.name("open_now")
        booleanAdapter.toJson(writer, value.open_now)
        writer.endObject()
    }
}
