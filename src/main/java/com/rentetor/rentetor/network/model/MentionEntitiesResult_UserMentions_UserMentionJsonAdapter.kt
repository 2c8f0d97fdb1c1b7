/*
 * Reads and writes one mention entry, an object with a required user_id read as a long and a
 * required identifier read as a string, using Moshi's long and String adapters. Each field waits
 * in a nullable local while keys arrive in any order, so fromJson can tell an absent key from a
 * present one. After endObject, both locals must be set or missingProperty is thrown. toJson
 * writes user_id before identifier.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MentionEntitiesResult_UserMentions_UserMentionJsonAdapter(moshi: Moshi) :
    JsonAdapter<MentionEntitiesResult.UserMentions.UserMention>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "identifier")
    /**
     * javaPrimitiveType gives the primitive long class, so Moshi supplies its built-in long
     * adapter.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "user_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Capacity 68 is 21 characters for GeneratedJsonAdapter(, 46 for
     * MentionEntitiesResult.UserMentions.UserMention and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("MentionEntitiesResult.UserMentions.UserMention").append(')')
    }

    override fun fromJson(reader: JsonReader): MentionEntitiesResult.UserMentions.UserMention {
        var _reader_user_id: Long? = null
        var _reader_identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is user_id and 1 is identifier, in their order in options. For example,
            // {"identifier":"a","user_id":5,"x":1} sets identifier, then user_id, then skips x.
            when (reader.selectName(options)) {
                0 -> {
                    val _reader_user_id_value = longAdapter.fromJson(reader)
                    if (_reader_user_id_value == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                    _reader_user_id = _reader_user_id_value
                }
                1 -> {
                    val _reader_identifier_value = stringAdapter.fromJson(reader)
                    if (_reader_identifier_value == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                    _reader_identifier = _reader_identifier_value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when both keys are absent the reported
        // missing property is user_id.
        return MentionEntitiesResult.UserMentions.UserMention(
            user_id = _reader_user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            identifier = _reader_identifier
                ?: throw Util.missingProperty("identifier", "identifier", reader),
        )
    }

    override fun toJson(writer: JsonWriter,
            value: MentionEntitiesResult.UserMentions.UserMention?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }
}
