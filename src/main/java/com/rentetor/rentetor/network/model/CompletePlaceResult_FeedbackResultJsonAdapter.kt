/*
 * Reads and writes CompletePlaceResult.FeedbackResult as a JSON object with "comment_id",
 * "comment" and "created_at". Every field is required and non-null: a JSON null fails while it is
 * being read, a missing key fails after the object closes, and unknown keys are skipped. Both Long
 * fields share one adapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompletePlaceResult_FeedbackResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<CompletePlaceResult.FeedbackResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "comment",
      "created_at")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "comment_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CompletePlaceResult.FeedbackResult").append(')')
  }

  override fun fromJson(reader: JsonReader): CompletePlaceResult.FeedbackResult {
    // These nullable locals mean "not yet seen"; any that is still null after endObject marks a
    // key that never appeared.
    var comment_id: Long? = null
    var comment: String? = null
    var created_at: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          comment_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_id",
              "comment_id", reader)
        }
        1 -> {
          // For {"comment": null} the adapter returns null and unexpectedNull throws, naming the
          // comment property and the reader's path.
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
              "comment", reader)
        }
        2 -> {
          created_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"comment_id": 5, "comment": "ok"} the loop finishes normally, but missingProperty
    // throws here because created_at is missing.
    return CompletePlaceResult.FeedbackResult(
        comment_id = comment_id ?: throw Util.missingProperty("comment_id", "comment_id", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompletePlaceResult.FeedbackResult?) {
    // A null value throws; wrap with nullSafe() to write nullable FeedbackResult values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_id")
    longAdapter.toJson(writer, value.comment_id)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("created_at")
    longAdapter.toJson(writer, value.created_at)
    writer.endObject()
  }
}
