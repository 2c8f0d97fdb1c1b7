/*
 * Converts SendChatMessageResponse to and from JSON with Moshi, using one Long adapter for both
 * numeric fields and one String adapter for msg_id. fromJson fills nullable locals as it scans
 * keys, then builds the object only if all three fields were seen. toJson writes the fields in a
 * fixed order. Both adapters come from the Moshi instance passed to the constructor.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [GeneratedJsonAdapter] for [SendChatMessageResponse].
 */
@Suppress("unused", "MemberVisibilityCanBePrivate", "UNCHECKED_CAST", "RedundantNullableReturnType", "UNUSED_PARAMETER", "KDocUnresolvedReference", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
public class SendChatMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendChatMessageResponse>() {
    /**
     * The key order here fixes the indices 0 to 2 that selectName returns in fromJson, so
     * reordering the keys means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chat_room_id", "msg_id",
            "timestamp")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "chat_room_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "msg_id")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SendChatMessageResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SendChatMessageResponse {
        var chat_room_id: Long? = null
        var msg_id: String? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that matches none of the options; that key and its
            // value are skipped, so extra fields in the JSON are accepted.
            when (reader.selectName(options)) {
                // A JSON null for any field throws a JsonDataException through unexpectedNull
                // instead of being stored.
                0 -> chat_room_id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("chat_room_id", "chat_room_id", reader)
                1 -> msg_id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("msg_id", "msg_id", reader)
                2 -> timestamp = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null, so missingProperty throws; for
        // example, {"msg_id":"a","timestamp":1} fails on chat_room_id.
        return SendChatMessageResponse(
            chat_room_id = chat_room_id ?: throw Util.missingProperty("chat_room_id",
                    "chat_room_id", reader),
            msg_id = msg_id ?: throw Util.missingProperty("msg_id", "msg_id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                    reader)
        )
    }

    /**
     * A null value is refused here, so callers must wrap the adapter in nullSafe() to write a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: SendChatMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_room_id")
        longAdapter.toJson(writer, value_.chat_room_id)
        writer.name("msg_id")
        stringAdapter.toJson(writer, value_.msg_id)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
