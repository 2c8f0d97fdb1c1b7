/*
 * Reads and writes FavoriteTypesResult as a JSON object of three integers, all through one shared
 * Int adapter. fromJson accepts the keys in any order and collects them into nullable locals,
 * skipping unknown keys. After endObject it throws if any of the three never appeared. toJson
 * always emits the keys in the same order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteTypesResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<FavoriteTypesResult>() {

    /**
     * The when branches in fromJson match this order: 0 is me, 1 is friends, 2 is rentetor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("me", "friends", "rentetor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "me")

    /**
     * 41 = 21 for the prefix + 19 for "FavoriteTypesResult" + 1 for ')', so the builder never has
     * to grow.
     */
    override fun toString(): String = StringBuilder(41).apply {
            append("GeneratedJsonAdapter(").append("FavoriteTypesResult").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): FavoriteTypesResult {
        var me: Int? = null
        var friends: Int? = null
        var rentetor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any of the keys throws unexpectedNull rather than leaving
                // the field unset.
                0 -> me = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me", "me", reader)
                1 -> friends = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friends", "friends", reader)
                2 -> rentetor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentetor", "rentetor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed because selectName returned -1 without consuming the
                    // name: skipName drops it and skipValue drops its value, however deeply
                    // nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteTypesResult(
            me = me ?: throw Util.missingProperty("me", "me", reader),
            friends = friends ?: throw Util.missingProperty("friends", "friends", reader),
            rentetor = rentetor ?: throw Util.missingProperty("rentetor", "rentetor", reader)
        )
    }

    /**
     * A null value throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FavoriteTypesResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("me")
        intAdapter.toJson(writer, value.me)
        writer.name("friends")
        intAdapter.toJson(writer, value.friends)
        writer.name("rentetor")
        intAdapter.toJson(writer, value.rentetor)
        writer.endObject()
    }
}
