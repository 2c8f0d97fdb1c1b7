/*
 * Converts FriendExperienceInfo to and from JSON objects with Moshi. The constructor fetches one
 * adapter per value type from the given Moshi instance, and both directions reuse them. fromJson
 * matches each key against a fixed name table, keeps each value in a nullable local, and builds
 * the object only after the whole object is read. It fails there if a required key never appeared.
 * toJson writes all eight keys in one fixed order.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [FriendExperienceInfo].
 */
internal class FriendExperienceInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FriendExperienceInfo>() {

    /**
     * The position of each name here is the index that selectName returns, and the when branches 0
     * to 7 in fromJson rely on it. Reordering or inserting a name means renumbering those
     * branches.
     */
    private val options = JsonReader.Options.of(
        "eventId",
        "timestamp",
        "userId",
        "avatarUrl",
        "username",
        "isUserVerified",
        "comment",
        "eventHasImage",
    )

    /**
     * This one String adapter is shared by eventId, username and comment.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")
    /**
     * Shared by timestamp and userId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    /**
     * The only nullable field, so avatarUrl is read and written without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatarUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isUserVerified")

    override fun toString(): String = "GeneratedJsonAdapter(${"FriendExperienceInfo"})"

    /**
     * Reading happens in two phases: the loop only records values, and required-field checks
     * happen afterwards. Keys may therefore arrive in any order.
     */
    override fun fromJson(reader: JsonReader): FriendExperienceInfo {
        // Null here means the key has not been seen yet. If a key repeats, each assignment
        // overwrites the last, so the final occurrence wins.
        var eventId: String? = null
        var timestamp: Long? = null
        var userId: Long? = null
        var avatarUrl: String? = null
        var username: String? = null
        var isUserVerified: Boolean? = null
        var comment: String? = null
        var eventHasImage: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails here with unexpectedNull. An
                // absent key is instead reported after the loop as missingProperty.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventId", "eventId", reader
                )

                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp", "timestamp", reader
                )

                2 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "userId", reader
                )

                // An explicit null and an absent key both leave avatarUrl null.
                3 -> avatarUrl = nullableStringAdapter.fromJson(reader)

                4 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username", "username", reader
                )

                5 -> isUserVerified = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isUserVerified", "isUserVerified", reader)

                6 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "comment", "comment", reader
                )

                7 -> eventHasImage = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventHasImage", "eventHasImage", reader)
            }
        }
        reader.endObject()

        // Required fields are checked in argument order, so the first one missing is the one
        // reported. For example, {"eventId":"a"} fails on timestamp, not on userId.
        return FriendExperienceInfo(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            avatarUrl = avatarUrl,
            username = username ?: throw Util.missingProperty("username", "username", reader),
            isUserVerified = isUserVerified
                ?: throw Util.missingProperty("isUserVerified", "isUserVerified", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            eventHasImage = eventHasImage
                ?: throw Util.missingProperty("eventHasImage", "eventHasImage", reader),
        )
    }

    /**
     * A null value is rejected here. Callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FriendExperienceInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, including avatarUrl when it is null. Whether that null actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("eventId"); stringAdapter.toJson(writer, value.eventId)
        writer.name("timestamp"); longAdapter.toJson(writer, value.timestamp)
        writer.name("userId"); longAdapter.toJson(writer, value.userId)
        writer.name("avatarUrl"); nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("username"); stringAdapter.toJson(writer, value.username)
        writer.name("isUserVerified"); booleanAdapter.toJson(writer, value.isUserVerified)
        writer.name("comment"); stringAdapter.toJson(writer, value.comment)
        writer.name("eventHasImage"); booleanAdapter.toJson(writer, value.eventHasImage)
        writer.endObject()
    }
}
