/*
 * Converts FavoriteListResult to and from a JSON object with keys "friends", "rentetor" and
 * "users_data". Three adapters obtained from Moshi handle a list of boxed longs, an Int, and a
 * nullable list of UserAvatarResult. fromJson gathers values into nullable locals and skips
 * unknown names, then builds the result after endObject. toJson writes all three keys in fixed
 * order and hands users_data to its adapter even when it is null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteListResultJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteListResult>() {
    /**
     * selectName returns 0, 1 or 2 in this order, or -1 for any other name, and the when branches
     * match on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("friends", "rentetor", "users_data")

    /**
     * javaObjectType gives java.lang.Long, the boxed element type a generic List needs.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "friends")

    /**
     * Int::class.java is the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rentetor")

    /**
     * The declared type is nullable, so a JSON null for users_data can reach the constructor.
     */
    private val nullableListOfUserAvatarResultAdapter: JsonAdapter<List<UserAvatarResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserAvatarResult::class.java), emptySet(), "users_data")

    override fun toString(): String {
        // 40 = 21 characters of "GeneratedJsonAdapter(" + 18 of "FavoriteListResult" + 1 for ')'.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("FavoriteListResult").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): FavoriteListResult {
        var friends: List<Long>? = null

        var rentetor: Int? = null

        var users_data: List<UserAvatarResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    // friends and rentetor throw on an explicit JSON null. An absent key is
                    // reported later by missingProperty.
                    friends = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friends", "friends", reader)
                }
                1 -> {
                    rentetor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentetor", "rentetor", reader)
                }
                2 -> {
                    // There is no null check here, so an explicit null and an absent key both end
                    // as a null users_data.
                    users_data = nullableListOfUserAvatarResultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // friends and rentetor must have been seen. users_data passes through as it is, possibly
        // null.
        return FavoriteListResult(
                friends ?: throw Util.missingProperty("friends", "friends", reader),
                rentetor ?: throw Util.missingProperty("rentetor", "rentetor", reader),
                users_data
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteListResult?) {
        // Null is refused here, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friends")
        listOfLongAdapter.toJson(writer, value.friends)
        writer.name("rentetor")
        intAdapter.toJson(writer, value.rentetor)
        writer.name("users_data")
        nullableListOfUserAvatarResultAdapter.toJson(writer, value.users_data)
        writer.endObject()
    }
}
