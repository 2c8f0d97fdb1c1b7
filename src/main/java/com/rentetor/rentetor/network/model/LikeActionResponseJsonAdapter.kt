/*
 * Converts LikeActionResponse to and from a JSON object with keys user_id, place_id and event_id,
 * using Moshi's streaming reader and writer. fromJson reads the keys in any order into nullable
 * locals, skips unknown keys, and builds the object only after the whole object is consumed.
 * Explicit nulls and missing keys both throw. toJson writes all three keys in a fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LikeActionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LikeActionResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0, 1 and
   * 2 depend on this order; reordering the names without renumbering the branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "place_id",
      "event_id")

  /**
   * One Long adapter serves both user_id and place_id; the last argument only labels the adapter
   * for error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event_id")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LikeActionResponse").append(')') }

  override fun fromJson(reader: JsonReader): LikeActionResponse {
    // Locals start as null so that after the loop a null means the key never appeared; if a key
    // repeats, the later value overwrites the earlier one.
    var user_id: Long? = null
    var place_id: Long? = null
    var event_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        1 -> {
          place_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
              "place_id", reader)
        }
        2 -> {
          event_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event_id",
              "event_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For input {"user_id":5,"extra":true,"place_id":7,"event_id":"e"}, "extra" yields -1,
          // so its name and value are both skipped and reading continues with place_id.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of any one of the three keys throws here, after endObject, rather than producing a
    // partial object.
    return LikeActionResponse(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
        event_id = event_id ?: throw Util.missingProperty("event_id", "event_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LikeActionResponse?) {
    // A null top-level value is rejected here; nullSafe() is the wrapper that writes JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.user_id)
    writer.name("place_id")
    longAdapter.toJson(writer, value.place_id)
    writer.name("event_id")
    stringAdapter.toJson(writer, value.event_id)
    writer.endObject()
  }
}
