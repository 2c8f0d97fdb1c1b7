/*
 * Converts FavoritePlaceResult to and from JSON with Moshi. fromJson reads the object once. It
 * matches each key by its index in options and keeps the values in nullable locals, skipping
 * unknown keys. Only after endObject does it check that all four fields were seen. The three Long
 * fields share one long adapter, and the nested place goes through the IncompletePlaceResult
 * adapter. toJson writes the four keys in a fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoritePlaceResultJsonAdapter(moshi: Moshi) : JsonAdapter<FavoritePlaceResult>() {

    /**
     * Key order here sets the indexes selectName returns: 0 favorite_id, 1 place_id, 2 created_at,
     * 3 place.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("favorite_id", "place_id", "created_at", "place")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "favorite_id")

    private val incompletePlaceResultAdapter: JsonAdapter<IncompletePlaceResult> = moshi.adapter<IncompletePlaceResult>(IncompletePlaceResult::class.java, emptySet(), "place")

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(41).apply {
            append("GeneratedJsonAdapter(").append("FavoritePlaceResult").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): FavoritePlaceResult {
        var favorite_id: Long? = null
        var place_id: Long? = null
        var created_at: Long? = null
        var place: IncompletePlaceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> favorite_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite_id",
                    "favorite_id", reader)
                1 -> place_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
                    "place_id", reader)
                2 -> created_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                    "created_at", reader)
                3 -> place = incompletePlaceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place",
                    "place", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here and in field order, so an object lacking both
        // place_id and place fails on place_id.
        return FavoritePlaceResult(
            favorite_id = favorite_id ?: throw Util.missingProperty("favorite_id", "favorite_id", reader),
            place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            place = place ?: throw Util.missingProperty("place", "place", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoritePlaceResult?) {
        // A null value cannot be written as JSON null by this adapter; the nullSafe() wrapper
        // named in the message is needed for that.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorite_id")
        longAdapter.toJson(writer, value.favorite_id)
        writer.name("place_id")
        longAdapter.toJson(writer, value.place_id)
        writer.name("created_at")
        longAdapter.toJson(writer, value.created_at)
        writer.name("place")
        incompletePlaceResultAdapter.toJson(writer, value.place)
        writer.endObject()
    }
}
