/*
 * Converts GetChatRoomResult to and from a JSON object with keys chat_room_id and user. The number
 * goes through a Moshi Long adapter and the nested object through a UserResult adapter. Both
 * adapters and the key options are built once per instance and reused on every read and write.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetChatRoomResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetChatRoomResult>() {
    /**
     * Key order fixes the indices selectName returns: 0 is chat_room_id, 1 is user, and -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chat_room_id", "user")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "chat_room_id")

    private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter<UserResult>(UserResult::class.java, emptySet(),
            "user")

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetChatRoomResult").append(')') }

    override fun fromJson(reader: JsonReader): GetChatRoomResult {
        // Both stay null until their key is read, and a repeated key overwrites the earlier value.
        var chat_room_id: Long? = null
        var user: UserResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chat_room_id = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("chat_room_id", "chat_room_id", reader)
                1 -> user = userResultAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails inside the loop as unexpectedNull, while an absent key fails
        // here as missingProperty, so both keys are required.
        return GetChatRoomResult(
            chat_room_id = chat_room_id ?: throw Util.missingProperty("chat_room_id",
                    "chat_room_id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetChatRoomResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_room_id")
        longAdapter.toJson(writer, value.chat_room_id)
        writer.name("user")
        userResultAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
