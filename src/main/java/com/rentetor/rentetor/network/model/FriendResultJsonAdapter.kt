/*
 * Maps FriendResult to a JSON object holding friend_id and a nested user_friend object, and the
 * nested object is handled by the UserResult adapter. Keys may arrive in any order. Unknown keys
 * are skipped, explicit nulls throw at once, and absent keys throw once the object is closed.
 * toJson writes friend_id and then user_friend.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FriendResultJsonAdapter(moshi: Moshi) : JsonAdapter<FriendResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("friend_id", "user_friend")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "friend_id")

    private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter<UserResult>(UserResult::class.java, emptySet(), "user_friend")

    /**
     * 34 = 21 for the prefix + 12 for "FriendResult" + 1 for ')'.
     */
    override fun toString(): String = StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("FriendResult").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): FriendResult {
        var friend_id: Long? = null
        var user_friend: UserResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> friend_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friend_id",
                    "friend_id", reader)
                // The UserResult adapter consumes the whole nested object, so its inner keys never
                // reach this when.
                1 -> user_friend = userResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_friend",
                    "user_friend", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, only friend_id is reported, since it is checked first.
        return FriendResult(
            friend_id = friend_id ?: throw Util.missingProperty("friend_id", "friend_id", reader),
            user_friend = user_friend ?: throw Util.missingProperty("user_friend", "user_friend", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FriendResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friend_id")
        longAdapter.toJson(writer, value.friend_id)
        writer.name("user_friend")
        userResultAdapter.toJson(writer, value.user_friend)
        writer.endObject()
    }
}
