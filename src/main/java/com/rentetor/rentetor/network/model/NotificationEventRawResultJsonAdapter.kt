/*
 * Converts between JSON notification event objects and NotificationEventRawResult using Moshi,
 * with one delegate adapter per value kind built once from the Moshi instance. fromJson walks the
 * object key by key and maps each key through the options table to a local variable. It then
 * checks the required values and builds the result through a reflected constructor that takes a
 * defaults bit mask. toJson writes all fourteen keys in a fixed order through the same delegates,
 * and two annotated adapter fields select custom conversions for avatar_url and is_read.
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
import java.lang.reflect.Constructor

class NotificationEventRawResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationEventRawResult>() {

    /**
     * Filled on the first fromJson call and reused after that; volatile so a reference stored by
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationEventRawResult>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson; for example is_read is position 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notification_id", "username", "avatar_url", "user_id", "is_verified",
        "event_id", "subevent_id", "replyevent_id", "event_text", "reply_text",
        "comment", "timestamp", "type", "is_read"
    )

    /**
     * This one Long adapter also serves user_id and timestamp, and the String adapter below also
     * serves event_id and type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "notification_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    @field:ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "nullableStringAtToNullableStringAdapter"),
            "avatar_url"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_verified")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subevent_id")

    /**
     * Same field-annotation lookup as above, here picking up ToBoolean for is_read.
     */
    @field:ToBoolean
    private val booleanAtToBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtToBooleanAdapter"),
            "is_read"
        )

    override fun toString(): String {
        // Capacity 48 is the exact result length: 21 prefix characters, 26 for the class name and
        // one closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("NotificationEventRawResult").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NotificationEventRawResult {
        reader.beginObject()

        // Locals start null so an absent key can be told from a present one; isRead instead starts
        // false and relies on mask0 to say whether it was read.
        var notificationId: Long? = null
        var username: String? = null
        var avatarUrl: String? = null
        var userId: Long? = null
        var isVerified: Boolean? = null
        var eventId: String? = null
        var subEventId: String? = null
        var replyEventId: String? = null
        var eventText: String? = null
        var replyText: String? = null
        var comment: String? = null
        var timestamp: Long? = null
        var type: String? = null
        var isRead = false
        // All bits set means every parameter with a default would take it; only a parsed is_read
        // clears its bit below.
        var mask0 = -1

        // A repeated key is read each time and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys throw at once when their JSON value is null, naming the key in the
                // error.
                0 -> notificationId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notification_id", "notification_id", reader)

                1 -> username =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)

                // This key and those read by nullableStringAdapter accept null and stay null when
                // absent.
                2 -> avatarUrl = nullableStringAtToNullableStringAdapter.fromJson(reader)

                3 -> userId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)

                4 -> isVerified =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_verified", "is_verified", reader)

                5 -> eventId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id", "event_id", reader)

                6 -> subEventId = nullableStringAdapter.fromJson(reader)

                7 -> replyEventId = nullableStringAdapter.fromJson(reader)

                8 -> eventText = nullableStringAdapter.fromJson(reader)

                9 -> replyText = nullableStringAdapter.fromJson(reader)

                10 -> comment = nullableStringAdapter.fromJson(reader)

                11 -> timestamp =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)

                12 -> type =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                13 -> {
                    isRead =
                        booleanAtToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_read", "is_read", reader)
                    // Clear bit 13 so the constructor uses the parsed is_read instead of its default
                    mask0 = mask0 and 4294959103L.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameters are the fourteen properties in order, then the Int mask and the marker
        // type Kotlin adds to a constructor with default arguments; a change to the class's
        // properties must be mirrored here.
        val constructor: Constructor<NotificationEventRawResult> = this.constructorRef
            ?: NotificationEventRawResult::class.java.getDeclaredConstructor(
                Long::class.java, String::class.java, String::class.java, Long::class.java, Boolean::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Long::class.java, String::class.java, Boolean::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Required values still null here were absent from the JSON and are reported by
        // missingProperty; the trailing null fills the marker slot.
        return constructor.newInstance(
            notificationId ?: throw Util.missingProperty("notification_id", "notification_id", reader),
            username ?: throw Util.missingProperty("username", "username", reader),
            avatarUrl,
            userId ?: throw Util.missingProperty("user_id", "user_id", reader),
            isVerified ?: throw Util.missingProperty("is_verified", "is_verified", reader),
            eventId ?: throw Util.missingProperty("event_id", "event_id", reader),
            subEventId,
            replyEventId,
            eventText,
            replyText,
            comment,
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            isRead,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationEventRawResult?) {
        // Null input is rejected; callers writing an optional value must wrap this adapter as the
        // message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notification_id")
        longAdapter.toJson(writer, value.notification_id)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("avatar_url")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.avatar_url)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.is_verified)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.event_id)
        writer.name("subevent_id")
        nullableStringAdapter.toJson(writer, value.subevent_id)
        writer.name("replyevent_id")
        nullableStringAdapter.toJson(writer, value.replyevent_id)
        writer.name("event_text")
        nullableStringAdapter.toJson(writer, value.event_text)
        writer.name("reply_text")
        nullableStringAdapter.toJson(writer, value.reply_text)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("is_read")
        booleanAtToBooleanAdapter.toJson(writer, value.is_read)
        writer.endObject()
    }
}
