/*
 * Converts IconDataInfo to and from JSON objects, using one String adapter from the given Moshi
 * instance for both fields. fromJson collects the fields in any key order, skips unknown keys and
 * then rejects absent ones. toJson writes icon and then name.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [IconDataInfo].
 */
internal class IconDataInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IconDataInfo>() {

    /**
     * selectName returns 0 for icon and 1 for name, which matches the when branches below.
     */
    private val options = JsonReader.Options.of("icon", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(${"IconDataInfo"})"

    override fun fromJson(reader: JsonReader): IconDataInfo {
        var icon: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 marks an unrecognized key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for icon or name fails at once, whereas a missing key is caught when
                // the object is built.
                0 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()

        // Icon is checked first, so an empty object {} is reported as missing icon.
        return IconDataInfo(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * A null value throws, so callers must use nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: IconDataInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("icon"); stringAdapter.toJson(writer, value.icon)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
