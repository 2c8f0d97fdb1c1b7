/*
 * Converts the JSON of one chat message to and from ChatMessageResult with Moshi. fromJson walks
 * the object once, matches each key against the options list and hands its value to that field's
 * adapter, then checks that every required field was seen. user is the only field allowed to be
 * absent or null. toJson writes all seven keys in a fixed order through the same adapters.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message_type",
        "user_id",
        "user",
        "chat_room_id",
        "msg_id",
        "content",
        "timestamp"
    )

    private val chatMessageTypeResultAdapter: JsonAdapter<ChatMessageTypeResult> =
        moshi.adapter(ChatMessageTypeResult::class.java, emptySet(), "message_type")

    /**
     * One primitive long adapter serves user_id, chat_room_id and timestamp alike.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "user_id")

    private val nullableUserResultAdapter: JsonAdapter<UserResult?> =
        moshi.adapter(UserResult::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "msg_id")

    private val chatMessageContentResultAdapter: JsonAdapter<ChatMessageContentResult> =
        moshi.adapter(ChatMessageContentResult::class.java, emptySet(), "content")

    /**
     * Capacity 39 equals the result's length: 21 for the prefix, 17 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatMessageResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageResult {
        // Every local starts as null, so after the loop a null marks a key that never appeared in
        // the object.
        var message_type: ChatMessageTypeResult? = null
        var user_id: Long? = null
        var user: UserResult? = null
        var chat_room_id: Long? = null
        var msg_id: String? = null
        var content: ChatMessageContentResult? = null
        var timestamp: Long? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message_type = chatMessageTypeResultAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once with a
                    // JsonDataException naming the field, rather than waiting for the
                    // missing-property checks.
                    if (message_type == null) {
                        throw Util.unexpectedNull("message_type", "message_type", reader)
                    }
                }

                1 -> {
                    user_id = longAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }

                2 -> {
                    // No null check here: the field is nullable, so a missing key and an explicit
                    // null both leave user as null.
                    user = nullableUserResultAdapter.fromJson(reader)
                }

                3 -> {
                    chat_room_id = longAdapter.fromJson(reader)
                    if (chat_room_id == null) {
                        throw Util.unexpectedNull("chat_room_id", "chat_room_id", reader)
                    }
                }

                4 -> {
                    msg_id = stringAdapter.fromJson(reader)
                    if (msg_id == null) {
                        throw Util.unexpectedNull("msg_id", "msg_id", reader)
                    }
                }

                5 -> {
                    content = chatMessageContentResultAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }

                6 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }

                -1 -> {
                    // The key matched no option, so the key and its value, however deeply nested,
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // These checks run in declaration order, so the first absent required key is the one
        // reported; for example {"user_id":5} fails on message_type even though four other
        // required keys are missing too.
        if (message_type == null) {
            throw Util.missingProperty("message_type", "message_type", reader)
        }
        if (user_id == null) {
            throw Util.missingProperty("user_id", "user_id", reader)
        }
        if (chat_room_id == null) {
            throw Util.missingProperty("chat_room_id", "chat_room_id", reader)
        }
        if (msg_id == null) {
            throw Util.missingProperty("msg_id", "msg_id", reader)
        }
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader)
        }

        return ChatMessageResult(
            message_type = message_type,
            user_id  = user_id,
            user = user,
            chat_room_id = chat_room_id,
            msg_id = msg_id,
            content = content,
            timestamp = timestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageResult?) {
        // Only a non-null message can be written; callers that may hold null need the adapter
        // wrapped by nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key order in the output is fixed by these calls, not by the order in which the keys
        // arrived.
        writer.beginObject()
        writer.name("message_type")
        chatMessageTypeResultAdapter.toJson(writer, value.message_type)

        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)

        writer.name("user")
        nullableUserResultAdapter.toJson(writer, value.user)

        writer.name("chat_room_id")
        longAdapter.toJson(writer, value.chat_room_id)

        writer.name("msg_id")
        stringAdapter.toJson(writer, value.msg_id)

        writer.name("content")
        chatMessageContentResultAdapter.toJson(writer, value.content)

        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)

        writer.endObject()
    }
}
