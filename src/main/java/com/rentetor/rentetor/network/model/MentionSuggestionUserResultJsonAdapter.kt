/*
 * Converts MentionSuggestionUserResult to and from a JSON object with five keys through Moshi.
 * Reading matches each key against a fixed name table, hands the value to a per-type adapter and
 * skips unknown keys. It then builds the object, requiring every field except avatar_url. Writing
 * emits the five keys in a fixed order. avatar_url uses an adapter chosen by the ToNullableString
 * qualifier rather than the plain string adapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToNullableString

class MentionSuggestionUserResultJsonAdapter(moshi: Moshi) : JsonAdapter<MentionSuggestionUserResult>() {
    /**
     * selectName returns a position in this list, so the order must match branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "username", "identifier", "is_verified", "avatar_url")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "user_id")
    /**
     * Shared by username and identifier, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_verified")

    /**
     * Types.getFieldJsonQualifierAnnotations looks this field up by its name string and reads this
     * annotation, so renaming the field without the string breaks the lookup.
     */
    @ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "nullableStringAtToNullableStringAdapter"),
            "avatar_url",
        )

    /**
     * Capacity 49 is the exact length of the result: 21 characters of prefix, 27 of the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MentionSuggestionUserResult").append(')')
    }

    override fun fromJson(reader: JsonReader): MentionSuggestionUserResult {
        // Every local starts null, so a required field still null after the loop means its key
        // never appeared.
        var user_id: Long? = null
        var username: String? = null
        var identifier: String? = null
        var is_verified: Boolean? = null
        var avatar_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 means the key is not in options; both name and value are consumed so
                    // the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, separately from a missing
                // key. If a key repeats, the later value overwrites the earlier one.
                0 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                2 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                3 -> is_verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_verified", "is_verified", reader)
                // No null check, so a missing key and an explicit null both leave avatar_url null.
                4 -> avatar_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"user_id":1,"username":"a","identifier":"b"} reaches here without
        // is_verified and throws missingProperty for it.
        return MentionSuggestionUserResult(
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            is_verified = is_verified ?: throw Util.missingProperty("is_verified", "is_verified", reader),
            avatar_url = avatar_url,
        )
    }

    override fun toJson(writer: JsonWriter, value: MentionSuggestionUserResult?) {
        // A null top-level value is rejected; callers must wrap the adapter with nullSafe to write
        // null.
        val v = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, v.user_id)
        writer.name("username")
        stringAdapter.toJson(writer, v.username)
        writer.name("identifier")
        stringAdapter.toJson(writer, v.identifier)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, v.is_verified)
        writer.name("avatar_url")
        nullableStringAtToNullableStringAdapter.toJson(writer, v.avatar_url)
        writer.endObject()
    }
}
