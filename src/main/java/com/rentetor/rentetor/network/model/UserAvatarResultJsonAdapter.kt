/*
 * Reads and writes UserAvatarResult as a JSON object with the keys id and avatar_url. fromJson
 * collects each known key into a local and skips unknown ones. It checks for a missing id only
 * after the closing brace, so key order does not matter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAvatarResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserAvatarResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar_url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "avatar_url")

    override fun toString(): String = "GeneratedJsonAdapter(${"UserAvatarResult"})"

    override fun fromJson(reader: JsonReader): UserAvatarResult {
        // Boxed so that null can mean the id key was never seen; a duplicate key overwrites the
        // earlier value.
        var id: Long? = null
        var avatar_url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null for id, unexpectedNull is thrown here, which is a
                // separate error from the missingProperty raised when the key is absent.
                0 -> id =
                        longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> avatar_url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id": 7, "extra": true} gives UserAvatarResult(7, null), with extra skipped
        // and avatar_url left null.
        return UserAvatarResult(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                avatar_url = avatar_url)
    }

    override fun toJson(writer: JsonWriter, value: UserAvatarResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatar_url)
        writer.endObject()
    }
}
