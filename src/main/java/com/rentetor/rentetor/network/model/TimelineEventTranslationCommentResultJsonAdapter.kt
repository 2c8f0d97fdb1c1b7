/*
 * Converts between JSON objects and TimelineEventTranslationCommentResult for Moshi. fromJson
 * reads keys in any order, maps each one to a local through the options table, and builds the
 * result only after the closing brace, once all three strings are known to be present. toJson
 * writes the three keys back in a fixed order. A single string adapter, built from the given Moshi
 * instance, does all parsing and writing.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TimelineEventTranslationCommentResultJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineEventTranslationCommentResult>() {

    /**
     * Indices follow this order, text 0, target_language 1 and detected_source_language 2, and
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "target_language",
            "detected_source_language")

    /**
     * Shared by all three fields; each caller turns a null this adapter returns into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The capacity hint is the exact output length: 21 prefix characters, 37 for the type name and
     * 1 for the parenthesis make 59.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("TimelineEventTranslationCommentResult").append(')')
    }

    override fun fromJson(reader: JsonReader): TimelineEventTranslationCommentResult {
        var text: String? = null
        var target_language: String? = null
        var detected_source_language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and -1 means the key is not in
            // options.
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    target_language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target_language", "target_language", reader)
                }
                2 -> {
                    detected_source_language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detected_source_language", "detected_source_language", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned at the next key, so
                    // extra server fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required: an absent key throws missingProperty here, checked in
        // argument order, so an object with only text fails on target_language.
        return TimelineEventTranslationCommentResult(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                target_language = target_language ?: throw Util.missingProperty("target_language", "target_language", reader),
                detected_source_language = detected_source_language ?: throw Util.missingProperty("detected_source_language", "detected_source_language", reader)
        )
    }

    /**
     * Writes every field, in options order, through the shared string adapter.
     */
    override fun toJson(writer: JsonWriter, value: TimelineEventTranslationCommentResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("target_language")
        stringAdapter.toJson(writer, value.target_language)
        writer.name("detected_source_language")
        stringAdapter.toJson(writer, value.detected_source_language)
        writer.endObject()
    }
}
