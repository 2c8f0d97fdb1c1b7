/*
 * Reads and writes the nested Filters object through a single list adapter that Moshi resolves for
 * Filters.Type elements, so the format of each list entry is set by that element adapter, not
 * here. Reading stores the list in a nullable local and checks that it is present only after the
 * object closes.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Handles the nested filters object, whose only field is rentetor_map_types. An empty list is
 * accepted, but null or an absent key fails.
 */
@Suppress("unused")
class NearbyPlacesRequest_FiltersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NearbyPlacesRequest.Filters>() {
    /**
     * Holds one name, so selectName yields 0 for rentetor_map_types and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rentetor_map_types")

    private val listOfTypeAdapter: JsonAdapter<List<NearbyPlacesRequest.Filters.Type>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NearbyPlacesRequest.Filters.Type::class.java,
            ),
            emptySet(),
            "rentetor_map_types",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"NearbyPlacesRequest.Filters"})"

    /**
     * Keys other than rentetor_map_types are skipped; if the key appears twice, the second list
     * replaces the first, so a non-empty list followed by [] gives an empty list.
     */
    override fun fromJson(reader: JsonReader): NearbyPlacesRequest.Filters {
        var rentetor_map_types: List<NearbyPlacesRequest.Filters.Type>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws at once, which is a separate failure from the
                    // absent-key check after endObject.
                    rentetor_map_types =
                        listOfTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rentetor_map_types",
                            "rentetor_map_types",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Throws a JsonDataException if rentetor_map_types never appeared anywhere in the object.
        return NearbyPlacesRequest.Filters(
            rentetor_map_types = rentetor_map_types
                ?: throw Util.missingProperty(
                    "rentetor_map_types",
                    "rentetor_map_types",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NearbyPlacesRequest.Filters?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is always written, so an empty list appears as "rentetor_map_types":[] and is
        // not dropped.
        writer.beginObject()
        writer.name("rentetor_map_types")
        listOfTypeAdapter.toJson(writer, value.rentetor_map_types)
        writer.endObject()
    }
}
