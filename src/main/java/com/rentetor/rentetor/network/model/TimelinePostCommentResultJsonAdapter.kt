/*
 * Converts TimelinePostCommentResult to and from a JSON object with Moshi. The properties look up
 * one delegate adapter per distinct type or qualifier, and fields of the same type share a
 * delegate. fromJson and toJson send every property through those delegates. fromJson matches keys
 * against a fixed options table and gathers values in nullable locals. It builds the object only
 * after the whole JSON object is read, so a required field that is absent or null fails through
 * Moshi's Util error helpers. toJson writes all twelve keys in declaration order.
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
 * All delegates are resolved once, in the property initializers. The given Moshi must therefore
 * already supply adapters for UserResult, MentionEntitiesResult, TimelineCommentReplyResult and
 * the two qualified types.
 */
class TimelinePostCommentResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelinePostCommentResult>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson; for example, "edited" is index 8. Adding or reordering a name means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "timeline_event_id",
      "subevent_id", "place_id", "user", "event_text", "entities", "picture_url", "edited",
      "reply_event_count", "last_reply", "timestamp")

  /**
   * Shared by event_id, subevent_id and event_text; the trailing name only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event_id")

  /**
   * Shared by timeline_event_id, place_id and timestamp, and looked up with the primitive long
   * type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeline_event_id")

  private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter(UserResult::class.java,
      emptySet(), "user")

  private val mentionEntitiesResultAdapter:
      JsonAdapter<MentionEntitiesResult> = moshi.adapter(MentionEntitiesResult::class.java,
      emptySet(), "entities")

  @field:ToNullableString
  private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(TimelinePostCommentResultJsonAdapter::class.java,
      "nullableStringAtToNullableStringAdapter"), "picture_url")

  /**
   * Same field-qualifier lookup as above, here for the primitive boolean used by edited.
   */
  @field:ToBoolean
  private val booleanAtToBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType,
      Types.getFieldJsonQualifierAnnotations(TimelinePostCommentResultJsonAdapter::class.java,
      "booleanAtToBooleanAdapter"), "edited")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "reply_event_count")

  /**
   * Nullable delegate: fromJson stores whatever it returns, with no null check.
   */
  private val nullableTimelineCommentReplyResultAdapter:
      JsonAdapter<TimelineCommentReplyResult?> = moshi.adapter(TimelineCommentReplyResult::class.java,
      emptySet(), "last_reply")

  /**
   * The capacity 47 equals the final length: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TimelinePostCommentResult").append(')') }

  override fun fromJson(reader: JsonReader): TimelinePostCommentResult {
    // Every value starts as null, so after the loop null means the key never appeared. For the two
    // optional fields, null can also mean the key held null.
    var event_id: String? = null
    var timeline_event_id: Long? = null
    var subevent_id: String? = null
    var place_id: Long? = null
    var user: UserResult? = null
    var event_text: String? = null
    var entities: MentionEntitiesResult? = null
    var picture_url: String? = null
    var edited: Boolean? = null
    var reply_event_count: Int? = null
    var last_reply: TimelineCommentReplyResult? = null
    var timestamp: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. Required fields
      // reject an explicit null at once with unexpectedNull, which names the property and the
      // reader's path.
      when (reader.selectName(options)) {
        0 -> event_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id",
            "event_id", reader)
        1 -> timeline_event_id = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeline_event_id", "timeline_event_id",
            reader)
        2 -> subevent_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subevent_id",
            "subevent_id", reader)
        3 -> place_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
            "place_id", reader)
        4 -> user = userResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        5 -> event_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_text",
            "event_text", reader)
        6 -> entities = mentionEntitiesResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entities", "entities", reader)
        // Optional: a null from the qualified adapter is kept, and an absent key also leaves null.
        7 -> picture_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
        8 -> edited = booleanAtToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edited",
            "edited", reader)
        9 -> reply_event_count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reply_event_count", "reply_event_count",
            reader)
        // Optional like picture_url; an absent key or a JSON null both end as null.
        10 -> last_reply = nullableTimelineCommentReplyResultAdapter.fromJson(reader)
        11 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its value, nested content
          // included. Both calls are needed to keep the reader aligned for the next hasNext.
          reader.skipValue()
        }
      }
    }
    // This call consumes the closing brace so the caller's reader continues after this object.
    reader.endObject()
    // Absent required keys are reported only here, after the whole object is consumed. For
    // example, input with every key except "edited" fails with missingProperty("edited").
    // picture_url and last_reply pass through as null.
    return TimelinePostCommentResult(
        event_id = event_id ?: throw Util.missingProperty("event_id", "event_id", reader),
        timeline_event_id = timeline_event_id ?: throw Util.missingProperty("timeline_event_id",
            "timeline_event_id", reader),
        subevent_id = subevent_id ?: throw Util.missingProperty("subevent_id", "subevent_id",
            reader),
        place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        event_text = event_text ?: throw Util.missingProperty("event_text", "event_text", reader),
        entities = entities ?: throw Util.missingProperty("entities", "entities", reader),
        picture_url = picture_url,
        edited = edited ?: throw Util.missingProperty("edited", "edited", reader),
        reply_event_count = reply_event_count ?: throw Util.missingProperty("reply_event_count",
            "reply_event_count", reader),
        last_reply = last_reply,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimelinePostCommentResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are written every time, in the options order, including the two nullable
    // ones. Their values go straight to their delegates.
    writer.beginObject()
    writer.name("event_id")
    stringAdapter.toJson(writer, value.event_id)
    writer.name("timeline_event_id")
    longAdapter.toJson(writer, value.timeline_event_id)
    writer.name("subevent_id")
    stringAdapter.toJson(writer, value.subevent_id)
    writer.name("place_id")
    longAdapter.toJson(writer, value.place_id)
    writer.name("user")
    userResultAdapter.toJson(writer, value.user)
    writer.name("event_text")
    stringAdapter.toJson(writer, value.event_text)
    writer.name("entities")
    mentionEntitiesResultAdapter.toJson(writer, value.entities)
    writer.name("picture_url")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.picture_url)
    writer.name("edited")
    booleanAtToBooleanAdapter.toJson(writer, value.edited)
    writer.name("reply_event_count")
    intAdapter.toJson(writer, value.reply_event_count)
    writer.name("last_reply")
    nullableTimelineCommentReplyResultAdapter.toJson(writer, value.last_reply)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
