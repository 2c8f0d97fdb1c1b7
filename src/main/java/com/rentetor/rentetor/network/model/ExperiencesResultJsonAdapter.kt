/*
 * Converts ExperiencesResult to and from a JSON object with two keys, "user" and "friends", each
 * holding an array of ExperienceResult. One list adapter obtained from Moshi serves both keys.
 * fromJson stores each key in a nullable local, skips unknown keys, and builds the result only
 * after the object is closed, so both keys must have appeared. toJson writes both keys in fixed
 * order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExperiencesResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExperiencesResult>() {
    /**
     * selectName returns 0 for "user", 1 for "friends" and -1 for any other name, and the when
     * branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "friends")

    private val listOfExperienceResultAdapter: JsonAdapter<List<ExperiencesResult.ExperienceResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperiencesResult.ExperienceResult::class.java), emptySet(), "user")

    override fun toString(): String {
        // Capacity 39 is the exact length: 21 characters of "GeneratedJsonAdapter(", 17 of
        // "ExperiencesResult" and 1 for ')'.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("ExperiencesResult").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ExperiencesResult {
        var user: List<ExperiencesResult.ExperienceResult>? = null

        var friends: List<ExperiencesResult.ExperienceResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here at once. An absent key leaves the local
                    // null and is reported after the loop.
                    user = listOfExperienceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                1 -> {
                    friends = listOfExperienceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friends", "friends", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each list is required, so a key never seen throws missingProperty naming it.
        return ExperiencesResult(
                user ?: throw Util.missingProperty("user", "user", reader), 
                friends ?: throw Util.missingProperty("friends", "friends", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExperiencesResult?) {
        // Null is refused here, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        listOfExperienceResultAdapter.toJson(writer, value.user)
        writer.name("friends")
        listOfExperienceResultAdapter.toJson(writer, value.friends)
        writer.endObject()
    }
}
