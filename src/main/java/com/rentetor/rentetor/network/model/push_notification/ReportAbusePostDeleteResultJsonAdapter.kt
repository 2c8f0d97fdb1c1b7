/*
 * Reads and writes ReportAbusePostDeleteResult as a JSON object with Moshi. fromJson matches each
 * key against options by index and stores values in local nullable slots, then builds the result
 * once the object closes. toJson writes the four keys in a fixed order. The three member adapters
 * are resolved once from the Moshi instance passed in and reused for every call.
 */
package com.rentetor.rentetor.network.model.push_notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportAbusePostDeleteResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportAbusePostDeleteResult>() {
  /**
   * The key positions here are the indexes 0 to 3 that fromJson's when branches match, so
   * reordering keys means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "eventId",
      "subEventId", "replyId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subEventId")

  /**
   * Capacity 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ReportAbusePostDeleteResult").append(')') }

  override fun fromJson(reader: JsonReader): ReportAbusePostDeleteResult {
    var userId: Long? = null
    var eventId: String? = null
    var subEventId: String? = null
    var replyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field throws here, while an absent key is caught
        // only after the loop.
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "eventId", reader)
        2 -> subEventId = nullableStringAdapter.fromJson(reader)
        3 -> replyId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null after the loop throw missingProperty; absent optional keys stay
    // null.
    return ReportAbusePostDeleteResult(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        subEventId = subEventId,
        replyId = replyId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportAbusePostDeleteResult?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("subEventId")
    nullableStringAdapter.toJson(writer, value_.subEventId)
    writer.name("replyId")
    nullableStringAdapter.toJson(writer, value_.replyId)
    writer.endObject()
  }
}
