/*
 * Converts an upload-background response to and from a JSON object with a single background_url
 * key. fromJson walks the object once, keeps background_url and skips every other key, then builds
 * the response; toJson writes that one key back.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadUserProfileBackgroundResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UploadUserProfileBackgroundResponse>() {
    /**
     * Index 0 from selectName means background_url; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "background_url")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"UploadUserProfileBackgroundResponse"})"

    override fun fromJson(reader: JsonReader): UploadUserProfileBackgroundResponse {
        // Stays null when the key is absent or its value is JSON null, so those two inputs give
        // the same result.
        var background_url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        background_url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadUserProfileBackgroundResponse(
                background_url = background_url,
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadUserProfileBackgroundResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is always written; when the URL is null, whether the key appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("background_url")
        nullableStringAdapter.toJson(writer, value.background_url)
        writer.endObject()
    }
}
