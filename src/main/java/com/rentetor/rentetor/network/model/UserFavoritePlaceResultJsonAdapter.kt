/*
 * Maps UserFavoritePlaceResult to and from a JSON object with five required keys: three longs and
 * two nested objects. fromJson reads the keys in any order into nullable locals and hands nested
 * values to the UserResult and IncompletePlaceResult adapters obtained from Moshi. It then rejects
 * any key that stayed unset. toJson writes the same five keys in a fixed order and uses friend as
 * the name for the user property.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserFavoritePlaceResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserFavoritePlaceResult>() {
    /**
     * The order here fixes the indices in fromJson's when: 0 favorite_id, 1 place_id, 2
     * created_at, 3 friend, 4 place.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("favorite_id",
            "place_id", "created_at", "friend", "place")

    /**
     * One long adapter serves all three numeric keys.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "favorite_id")

    private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter(UserResult::class.java,
            emptySet(), "user")

    private val incompletePlaceResultAdapter: JsonAdapter<IncompletePlaceResult> =
            moshi.adapter(IncompletePlaceResult::class.java, emptySet(), "place")

    override fun toString(): String = "GeneratedJsonAdapter(${"UserFavoritePlaceResult"})"

    override fun fromJson(reader: JsonReader): UserFavoritePlaceResult {
        var favorite_id: Long? = null
        var place_id: Long? = null
        var created_at: Long? = null
        // Filled from the friend key; a key literally named user matches no option and is skipped.
        var user: UserResult? = null
        var place: IncompletePlaceResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> favorite_id =
                        longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("favorite_id", "favorite_id", reader)
                1 -> place_id =
                        longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("place_id", "place_id", reader)
                2 -> created_at =
                        longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                // Errors name both the Kotlin property user and the JSON key friend.
                3 -> user =
                        userResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "friend", reader)
                4 -> place =
                        incompletePlaceResultAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("place", "place", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen throws missingProperty here. Example: an object with every key except
        // friend fails on user, even if it carries a key named user.
        return UserFavoritePlaceResult(
                favorite_id = favorite_id ?: throw Util.missingProperty("favorite_id", "favorite_id", reader),
                place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                        reader),
                user = user ?: throw Util.missingProperty("user", "friend", reader),
                place = place ?: throw Util.missingProperty("place", "place", reader),
                )
    }

    override fun toJson(writer: JsonWriter, value: UserFavoritePlaceResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorite_id")
        longAdapter.toJson(writer, value.favorite_id)
        writer.name("place_id")
        longAdapter.toJson(writer, value.place_id)
        writer.name("created_at")
        longAdapter.toJson(writer, value.created_at)
        // The user property is written under friend so that fromJson reads it back into the same
        // property.
        writer.name("friend")
        userResultAdapter.toJson(writer, value.user)
        writer.name("place")
        incompletePlaceResultAdapter.toJson(writer, value.place)
        writer.endObject()
    }
}
