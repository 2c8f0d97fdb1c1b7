/*
 * Converts ChatGroupImageUploadResponse to and from a JSON object keyed by "url". Its string value
 * goes through Moshi's String adapter. Unknown keys are skipped, so {"url":"a","size":3} yields
 * url "a". The url must be present and non-null, or reading fails.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChatGroupImageUploadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatGroupImageUploadResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ChatGroupImageUploadResponse)"

    override fun fromJson(reader: JsonReader): ChatGroupImageUploadResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"url":null} fails here with unexpectedNull. A later duplicate "url" key
                    // overwrites the earlier value.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatGroupImageUploadResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatGroupImageUploadResponse?) {
        // Moshi calls this only with non-null values unless the adapter is wrapped in nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
