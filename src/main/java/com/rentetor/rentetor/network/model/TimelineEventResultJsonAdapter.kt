/*
 * Converts between JSON objects and TimelineEventResult for Moshi. fromJson walks the object once:
 * it matches each key against the options table by position, parses the value with a sub-adapter
 * chosen for that field's type and qualifier, and holds it in a local. Only after the closing
 * brace does it check that every required field arrived and build the result. toJson writes all
 * sixteen keys in a fixed order through the same sub-adapters, so both directions share one set of
 * adapters built in the constructor from the given Moshi instance. Nested objects such as user,
 * place, entities and last_subevent are handled entirely by their own adapters.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToBoolean
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * Sub-adapters are resolved once here, so every fromJson or toJson call reuses them; the type and
 * qualifier set passed to moshi.adapter decide which registered adapter comes back.
 */
internal class TimelineEventResultJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineEventResult>() {

    /**
     * The order of these names is the contract with fromJson: selectName returns the index of the
     * matched name, so event_id is 0 and last_subevent is 15. Inserting or reordering a name
     * without renumbering the when branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "user", "place",
            "comment", "entities", "user_pic_url", "user_pic_url_2", "user_pic_url_3",
            "user_pic_url_4", "user_pic_url_5", "picture_caption", "timestamp", "subevents_count",
            "likes_count", "user_liked", "last_subevent")

    /**
     * Its fromJson can still return null for a JSON null, which is why its caller turns null into
     * an unexpectedNull error; the third argument only names the property in Moshi's lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "event_id")

    private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter(UserResult::class.java, emptySet(), "user")

    private val incompletePlaceResultAdapter: JsonAdapter<IncompletePlaceResult> = moshi.adapter(IncompletePlaceResult::class.java, emptySet(), "place")

    // The qualifier is read back from this field by name.
    @field:ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "nullableStringAtToNullableStringAdapter"), "comment")

    private val mentionEntitiesResultAdapter: JsonAdapter<MentionEntitiesResult> = moshi.adapter(MentionEntitiesResult::class.java, emptySet(), "entities")

    /**
     * This adapter is unqualified and serves only user_pic_url_2 through user_pic_url_5, while
     * user_pic_url itself goes through the ToNullableString-qualified adapter in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "user_pic_url_2")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    /**
     * Shared by subevents_count and likes_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "subevents_count")

    // The qualifier is read back from this field by name.
    @field:ToBoolean
    private val booleanAtToBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtToBooleanAdapter"), "user_liked")

    /**
     * last_subevent is the only nested object allowed to be absent or null, and it stays null in
     * either case.
     */
    private val nullableTimelinePostCommentResultAdapter: JsonAdapter<TimelinePostCommentResult?> = moshi.adapter(TimelinePostCommentResult::class.java, emptySet(), "last_subevent")

    /**
     * The capacity hint is the exact output length: 21 characters for the prefix, 19 for the type
     * name and 1 for the closing parenthesis make 41.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TimelineEventResult").append(')')
    }

    override fun fromJson(reader: JsonReader): TimelineEventResult {
        // Every field starts as null, so after the loop null means the key never appeared, or, for
        // optional fields, that it appeared as JSON null; required fields are checked only once
        // the whole object has been read.
        var event_id: String? = null
        var user: UserResult? = null
        var place: IncompletePlaceResult? = null
        var comment: String? = null
        var entities: MentionEntitiesResult? = null
        var user_pic_url: String? = null
        var user_pic_url_2: String? = null
        var user_pic_url_3: String? = null
        var user_pic_url_4: String? = null
        var user_pic_url_5: String? = null
        var picture_caption: String? = null
        var timestamp: Long? = null
        var subevents_count: Int? = null
        var likes_count: Int? = null
        var user_liked: Boolean? = null
        var last_subevent: TimelinePostCommentResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is parsed twice and the later value wins, since each branch
            // simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null value fails here at once with unexpectedNull,
                    // which reports the reader's current path; an absent key is caught later by
                    // missingProperty.
                    event_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id", "event_id", reader)
                }
                1 -> {
                    user = userResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                2 -> {
                    place = incompletePlaceResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place", reader)
                }
                3 -> {
                    // comment, user_pic_url and picture_caption are read through the
                    // ToNullableString-qualified adapter, and the result is stored as is, with no
                    // null check.
                    comment = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    entities = mentionEntitiesResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entities", "entities", reader)
                }
                5 -> {
                    user_pic_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    user_pic_url_2 = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    user_pic_url_3 = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    user_pic_url_4 = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    user_pic_url_5 = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    picture_caption = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                12 -> {
                    subevents_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subevents_count", "subevents_count", reader)
                }
                13 -> {
                    likes_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes_count", "likes_count", reader)
                }
                14 -> {
                    user_liked = booleanAtToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_liked", "user_liked", reader)
                }
                15 -> {
                    last_subevent = nullableTimelinePostCommentResultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // extra keys from the server do not break parsing; skipping only the name
                    // would leave the reader on a value where it expects a key.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace; because the required checks below run only after all
        // keys are seen, key order in the JSON does not matter.
        reader.endObject()
        // Eight fields are required and throw missingProperty when their key never appeared, while
        // the other eight pass through as null. The checks run in argument order, so an object
        // holding only event_id, user and place fails on entities.
        return TimelineEventResult(
                event_id = event_id ?: throw Util.missingProperty("event_id", "event_id", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                place = place ?: throw Util.missingProperty("place", "place", reader),
                comment = comment,
                entities = entities ?: throw Util.missingProperty("entities", "entities", reader),
                user_pic_url = user_pic_url,
                user_pic_url_2 = user_pic_url_2,
                user_pic_url_3 = user_pic_url_3,
                user_pic_url_4 = user_pic_url_4,
                user_pic_url_5 = user_pic_url_5,
                picture_caption = picture_caption,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                subevents_count = subevents_count ?: throw Util.missingProperty("subevents_count", "subevents_count",
                        reader),
                likes_count = likes_count ?: throw Util.missingProperty("likes_count", "likes_count", reader),
                user_liked = user_liked ?: throw Util.missingProperty("user_liked", "user_liked", reader),
                last_subevent = last_subevent
        )
    }

    /**
     * Keys are written in the same order as the options table. Optional fields are passed to their
     * adapters even when null, which leaves the handling of null to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: TimelineEventResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value.event_id)
        writer.name("user")
        userResultAdapter.toJson(writer, value.user)
        writer.name("place")
        incompletePlaceResultAdapter.toJson(writer, value.place)
        writer.name("comment")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.comment)
        writer.name("entities")
        mentionEntitiesResultAdapter.toJson(writer, value.entities)
        writer.name("user_pic_url")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.user_pic_url)
        writer.name("user_pic_url_2")
        nullableStringAdapter.toJson(writer, value.user_pic_url_2)
        writer.name("user_pic_url_3")
        nullableStringAdapter.toJson(writer, value.user_pic_url_3)
        writer.name("user_pic_url_4")
        nullableStringAdapter.toJson(writer, value.user_pic_url_4)
        writer.name("user_pic_url_5")
        nullableStringAdapter.toJson(writer, value.user_pic_url_5)
        writer.name("picture_caption")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.picture_caption)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("subevents_count")
        intAdapter.toJson(writer, value.subevents_count)
        writer.name("likes_count")
        intAdapter.toJson(writer, value.likes_count)
        writer.name("user_liked")
        // user_liked goes back out through the same ToBoolean-qualified adapter that reads it, so
        // reading and writing use one conversion.
        booleanAtToBooleanAdapter.toJson(writer, value.user_liked)
        writer.name("last_subevent")
        nullableTimelinePostCommentResultAdapter.toJson(writer, value.last_subevent)
        writer.endObject()
    }
}
