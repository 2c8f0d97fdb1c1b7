/*
 * Moshi adapter turning a JSON object into ReminderPlaceResult and back. fromJson matches keys by
 * index against options and checks required properties after the object closes, while toJson
 * writes the same five keys in a fixed order through the same field adapters.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToNullableString

class ReminderPlaceResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReminderPlaceResult>() {
  /**
   * Branch indices in fromJson follow this order, so a key added or moved here must be matched
   * there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reminder_id", "place_id",
      "notes", "created_at", "place")

  /**
   * One adapter serves reminder_id, place_id and created_at; the reminder_id name only labels the
   * lookup.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "reminder_id")

  /**
   * Qualifiers are read back from this field's own annotation by name, so renaming the field
   * without changing the string loses ToNullableString.
   */
  @ToNullableString
  private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(ReminderPlaceResultJsonAdapter::class.java,
      "nullableStringAtToNullableStringAdapter"), "notes")

  private val incompletePlaceResultAdapter: JsonAdapter<IncompletePlaceResult> =
      moshi.adapter(IncompletePlaceResult::class.java, emptySet(), "place")

  /**
   * Capacity 41 is 21 characters of prefix, 19 of the class name and one parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ReminderPlaceResult").append(')') }

  override fun fromJson(reader: JsonReader): ReminderPlaceResult {
    var reminderId: Long? = null
    var placeId: Long? = null
    var notes: String? = null
    var createdAt: Long? = null
    var place: IncompletePlaceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once, while a key that never appears is
        // caught after endObject instead; a repeated key keeps its last value.
        0 -> reminderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminder_id",
            "reminder_id", reader)
        1 -> placeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
            "place_id", reader)
        2 -> notes = nullableStringAtToNullableStringAdapter.fromJson(reader)
        3 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        4 -> place = incompletePlaceResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("place", "place", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with reminder_id, place_id and place but no created_at reaches here with
    // createdAt null and throws missingProperty.
    return ReminderPlaceResult(
        reminder_id = reminderId ?: throw Util.missingProperty("reminder_id", "reminder_id", reader),
        place_id = placeId ?: throw Util.missingProperty("place_id", "place_id", reader),
        notes = notes,
        created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
        place = place ?: throw Util.missingProperty("place", "place", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReminderPlaceResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reminder_id")
    longAdapter.toJson(writer, value.reminder_id)
    writer.name("place_id")
    longAdapter.toJson(writer, value.place_id)
    writer.name("notes")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.notes)
    writer.name("created_at")
    longAdapter.toJson(writer, value.created_at)
    writer.name("place")
    incompletePlaceResultAdapter.toJson(writer, value.place)
    writer.endObject()
  }
}
