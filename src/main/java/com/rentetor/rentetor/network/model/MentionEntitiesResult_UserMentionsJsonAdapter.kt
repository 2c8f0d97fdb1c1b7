/*
 * Reads and writes the UserMentions level, whose one required key, users, holds a JSON array. The
 * array goes to a Moshi list adapter parameterized with UserMention, so each element passes
 * through the UserMention adapter. Unknown keys are skipped, and a repeated users key keeps the
 * last value. An absent or null users fails the read.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MentionEntitiesResult_UserMentionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MentionEntitiesResult.UserMentions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")
    /**
     * Types.newParameterizedType builds the List<UserMention> type at runtime, because a plain
     * class literal would lose the element type.
     */
    private val listOfUserMentionAdapter:
            JsonAdapter<List<MentionEntitiesResult.UserMentions.UserMention>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                MentionEntitiesResult.UserMentions.UserMention::class.java),
            emptySet(), "users")

    /**
     * Capacity 56 is 21 characters for GeneratedJsonAdapter(, 34 for
     * MentionEntitiesResult.UserMentions and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MentionEntitiesResult.UserMentions").append(')')
    }

    override fun fromJson(reader: JsonReader): MentionEntitiesResult.UserMentions {
        var _reader_users: List<MentionEntitiesResult.UserMentions.UserMention>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _reader_users_value = listOfUserMentionAdapter.fromJson(reader)
                    if (_reader_users_value == null) {
                        throw Util.unexpectedNull("users", "users", reader)
                    }
                    _reader_users = _reader_users_value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty users list; only an absent key reaches
        // missingProperty.
        return MentionEntitiesResult.UserMentions(
            users = _reader_users ?: throw Util.missingProperty("users", "users", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MentionEntitiesResult.UserMentions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfUserMentionAdapter.toJson(writer, value.users)
        writer.endObject()
    }
}
