/*
 * Converts between a JSON object and TimelineCommentReplyResult with Moshi. fromJson matches each
 * key against the options table and decodes the value with a per-type adapter into a local
 * variable, then builds the result once the object is closed. toJson always writes all ten keys in
 * a fixed order. The JSON keys replyevent_id and reply_text map to the properties reply_id and
 * event_text. The picture_url and edited values go through adapters picked by the ToNullableString
 * and ToBoolean qualifiers.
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

class TimelineCommentReplyResultJsonAdapter(
        moshi: Moshi) : JsonAdapter<TimelineCommentReplyResult>() {
  /**
   * selectName returns a position in this list, and fromJson's when branches depend on it, so
   * reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id",
      "subevent_id", "replyevent_id", "place_id", "user", "reply_text", "entities", "picture_url",
      "edited", "timestamp")

  /**
   * One adapter serves event_id, subevent_id, replyevent_id and reply_text; callers reject its
   * null results themselves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event_id")

  /**
   * Shared by place_id and timestamp.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "place_id")

  private val userResultAdapter: JsonAdapter<UserResult> = moshi.adapter(UserResult::class.java,
      emptySet(), "user")

  private val mentionEntitiesResultAdapter: JsonAdapter<MentionEntitiesResult> =
      moshi.adapter(MentionEntitiesResult::class.java, emptySet(), "entities")

  @field:ToNullableString
  private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
          "nullableStringAtToNullableStringAdapter"), "picture_url")

  /**
   * Same lookup as above, attaching ToBoolean to the edited adapter.
   */
  @field:ToBoolean
  private val booleanAtToBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, Types.getFieldJsonQualifierAnnotations(javaClass,
          "booleanAtToBooleanAdapter"), "edited")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TimelineCommentReplyResult")
          .append(')')
  }

  /**
   * Each local stays null until its key is read. If a key repeats, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): TimelineCommentReplyResult {
    var event_id: String? = null
    var subevent_id: String? = null
    var reply_id: String? = null
    var place_id: Long? = null
    var user: UserResult? = null
    var event_text: String? = null
    var entities: MentionEntitiesResult? = null
    var picture_url: String? = null
    var edited: Boolean? = null
    var timestamp: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, as distinct from a key that is simply
          // absent, which fails later in missingProperty.
          event_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id",
              "event_id", reader)
        }
        1 -> {
          subevent_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "subevent_id", "subevent_id", reader)
        }
        2 -> {
          // Both the property name and the JSON key are passed, so the error message names both.
          reply_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply_id",
              "replyevent_id", reader)
        }
        3 -> {
          place_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
              "place_id", reader)
        }
        4 -> {
          user = userResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
              reader)
        }
        5 -> {
          event_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_text",
              "reply_text", reader)
        }
        6 -> {
          entities = mentionEntitiesResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "entities", "entities", reader)
        }
        7 -> {
          // This is the only field that accepts null. It also stays null when the key is missing.
          picture_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
        }
        8 -> {
          edited = booleanAtToBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "edited", "edited", reader)
        }
        9 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards the whole value, including any nested object or array, so the reader
          // stays aligned with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every required key must have been seen by now. For example, a body without "edited" throws
    // missingProperty("edited", …) even if all other keys are present.
    return TimelineCommentReplyResult(
        event_id = event_id ?: throw Util.missingProperty("event_id", "event_id", reader),
        subevent_id = subevent_id ?: throw Util.missingProperty("subevent_id", "subevent_id",
            reader),
        reply_id = reply_id ?: throw Util.missingProperty("reply_id", "replyevent_id", reader),
        place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        event_text = event_text ?: throw Util.missingProperty("event_text", "reply_text", reader),
        entities = entities ?: throw Util.missingProperty("entities", "entities", reader),
        picture_url = picture_url,
        edited = edited ?: throw Util.missingProperty("edited", "edited", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader))
  }

  override fun toJson(writer: JsonWriter, value: TimelineCommentReplyResult?) {
    // A top-level null is refused here. Nullable use needs a nullSafe() wrapper around this
    // adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    stringAdapter.toJson(writer, value.event_id)
    writer.name("subevent_id")
    stringAdapter.toJson(writer, value.subevent_id)
    writer.name("replyevent_id")
    stringAdapter.toJson(writer, value.reply_id)
    writer.name("place_id")
    longAdapter.toJson(writer, value.place_id)
    writer.name("user")
    userResultAdapter.toJson(writer, value.user)
    writer.name("reply_text")
    stringAdapter.toJson(writer, value.event_text)
    writer.name("entities")
    mentionEntitiesResultAdapter.toJson(writer, value.entities)
    writer.name("picture_url")
    // The key is written on every call; a null picture_url is handed to the qualified adapter
    // unchanged.
    nullableStringAtToNullableStringAdapter.toJson(writer, value.picture_url)
    writer.name("edited")
    booleanAtToBooleanAdapter.toJson(writer, value.edited)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
