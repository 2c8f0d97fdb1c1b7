/*
 * Reads and writes MentionEntitiesResult as a JSON object with one required key, user_mentions,
 * and hands that key's value to the UserMentions adapter that Moshi supplies at construction.
 * fromJson walks the object's keys, keeps the last user_mentions it sees and skips every other
 * key. It fails if user_mentions is absent or null. toJson writes exactly that one key.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MentionEntitiesResultJsonAdapter(moshi: Moshi) : JsonAdapter<MentionEntitiesResult>() {
    /**
     * selectName matches each name against this list, returning 0 for user_mentions and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_mentions")
    private val userMentionsAdapter: JsonAdapter<MentionEntitiesResult.UserMentions> =
        moshi.adapter(MentionEntitiesResult.UserMentions::class.java, emptySet(), "user_mentions")

    /**
     * The initial capacity 43 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter(, 21 for MentionEntitiesResult and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MentionEntitiesResult").append(')')
    }

    override fun fromJson(reader: JsonReader): MentionEntitiesResult {
        var _reader_user_mentions: MentionEntitiesResult.UserMentions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _reader_user_mentions_value = userMentionsAdapter.fromJson(reader)
                    if (_reader_user_mentions_value == null) {
                        // A literal JSON null is rejected here, not left to the missing-property
                        // check below, so the error reports a null value instead of an absent key.
                        throw Util.unexpectedNull("user_mentions", "user_mentions", reader)
                    }
                    _reader_user_mentions = _reader_user_mentions_value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MentionEntitiesResult(
            user_mentions = _reader_user_mentions
                ?: throw Util.missingProperty("user_mentions", "user_mentions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MentionEntitiesResult?) {
        // This adapter does not accept null itself; a caller that must write null wraps it with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_mentions")
        userMentionsAdapter.toJson(writer, value.user_mentions)
        writer.endObject()
    }
}
