/*
 * Converts GuestMessageResult to and from a JSON object with description and img keys, both
 * strings that may be null. Neither key is required: a null or absent key simply leaves its field
 * null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GuestMessageResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuestMessageResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "img")

    /**
     * One nullable String adapter serves both keys because they share a type, and it returns null
     * for a JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "description")

    /**
     * Capacity 40 covers the 21-character prefix, 18 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GuestMessageResult").append(')') }

    override fun fromJson(reader: JsonReader): GuestMessageResult {
        var description: String? = null
        var img: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> img = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuestMessageResult(
            description = description,
            img = img
        )
    }

    override fun toJson(writer: JsonWriter, value: GuestMessageResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        // A null field is handed to the writer as JSON null, and the writer's serializeNulls
        // setting decides whether the pair appears in the output.
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.endObject()
    }
}
