/*
 * Reads and writes an object whose only known key is message, and hands its value to the
 * ChatMessageResult adapter. Other keys are skipped, and either an explicit null or an absent
 * message key fails with JsonDataException.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageResultWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val chatMessageResultAdapter: JsonAdapter<ChatMessageResult> =
        moshi.adapter(ChatMessageResult::class.java, emptySet(),
            "message")


    /**
     * Capacity 46 matches the output: 21 prefix characters, 24 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChatMessageResultWrapper").append(')')
    }


    override fun fromJson(reader: JsonReader): ChatMessageResultWrapper {
        var message: ChatMessageResult? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // A duplicate message key overwrites the earlier value, and any exception from
                    // the nested adapter propagates out of this method.
                    message = chatMessageResultAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()
        // Reaching here with message still null means the key never appeared in the object.
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }

        return ChatMessageResultWrapper(
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageResultWrapper?) {
        // Writing null is refused; wrap this adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")

        chatMessageResultAdapter.toJson(
            writer,
            value.message
        )
        writer.endObject()
    }
}
