/*
 * Reads and writes GetEventAndCommentResponse as a JSON object whose event and subevent keys hold
 * nested objects. Each nested object goes to its own Moshi adapter, obtained once in the
 * constructor. Reading collects both values in any key order, skips unknown keys and then requires
 * both. Writing emits event before subevent.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetEventAndCommentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEventAndCommentResponse>() {
    /**
     * Index 0 maps to event and 1 to subevent, and names not in this list come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "subevent")

    private val timelineEventResultAdapter: JsonAdapter<TimelineEventResult> =
            moshi.adapter<TimelineEventResult>(TimelineEventResult::class.java, emptySet(),
            "event")

    private val timelinePostCommentResultAdapter: JsonAdapter<TimelinePostCommentResult> =
            moshi.adapter<TimelinePostCommentResult>(TimelinePostCommentResult::class.java,
            emptySet(), "subevent")

    /**
     * Capacity 48 equals 21 prefix characters, 26 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetEventAndCommentResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetEventAndCommentResponse {
        var event: TimelineEventResult? = null
        var subevent: TimelinePostCommentResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped by both name and value, so the reader lands on the next key
            // and extra server fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> event = timelineEventResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("event", "event", reader)
                1 -> subevent = timelinePostCommentResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subevent", "subevent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent from the object, a JsonDataException is thrown here, and an
        // explicit null was already rejected inside the loop.
        return GetEventAndCommentResponse(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            subevent = subevent ?: throw Util.missingProperty("subevent", "subevent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetEventAndCommentResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        timelineEventResultAdapter.toJson(writer, value.event)
        writer.name("subevent")
        timelinePostCommentResultAdapter.toJson(writer, value.subevent)
        writer.endObject()
    }
}
