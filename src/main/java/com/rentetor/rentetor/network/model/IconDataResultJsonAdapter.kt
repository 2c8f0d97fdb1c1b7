/*
 * Converts JSON objects with string keys "icon" and "name" to and from IconDataResult using
 * Moshi's streaming reader and writer. Reading matches each key against a fixed option list, keeps
 * the last value seen for a repeated key and skips unknown keys. The result is built only after
 * the closing brace, so both keys must be present and non-null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconDataResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconDataResult>() {
    /**
     * The when in fromJson relies on this order: index 0 is "icon" and index 1 is "name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon",
        "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IconDataResult").append(')')
            }

    override fun fromJson(reader: JsonReader): IconDataResult {
        var icon: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught only after the loop by missingProperty.
                0 -> icon = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("icon", "icon", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IconDataResult(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: IconDataResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        this.stringAdapter.toJson(writer, value.icon)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
