/*
 * Moshi adapter reading and writing RemoveFavoriteResponse as a JSON object of four required keys.
 * fromJson records each known key, skips the rest, and after endObject throws for any key never
 * seen; toJson writes all four keys in declaration order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveFavoriteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveFavoriteResponse>() {
  /**
   * Indices 0 to 3 returned by selectName map to these names in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("favorite_id", "place_id",
      "created_at", "place")

  /**
   * Shared by favorite_id, place_id and created_at.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "favorite_id")

  private val incompletePlaceResultAdapter: JsonAdapter<IncompletePlaceResult> =
      moshi.adapter(IncompletePlaceResult::class.java, emptySet(), "place")

  /**
   * Capacity 44 is 21 characters of prefix, 22 of the class name and one parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemoveFavoriteResponse").append(')') }

  override fun fromJson(reader: JsonReader): RemoveFavoriteResponse {
    var favoriteId: Long? = null
    var placeId: Long? = null
    var createdAt: Long? = null
    var place: IncompletePlaceResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options yields -1, and both the name and its whole value, nested objects
      // included, are skipped.
      when (reader.selectName(options)) {
        0 -> favoriteId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite_id",
            "favorite_id", reader)
        1 -> placeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
            "place_id", reader)
        // A null created_at value throws unexpectedNull here rather than missingProperty later, so
        // the error separates null from absent.
        2 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        3 -> place = incompletePlaceResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("place", "place", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required local still null here means its key never appeared; a repeated key has kept
    // only its last value.
    return RemoveFavoriteResponse(
        favorite_id = favoriteId ?: throw Util.missingProperty("favorite_id", "favorite_id", reader),
        place_id = placeId ?: throw Util.missingProperty("place_id", "place_id", reader),
        created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
        place = place ?: throw Util.missingProperty("place", "place", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoveFavoriteResponse?) {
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
    writer.name("place")
    incompletePlaceResultAdapter.toJson(writer, value.place)
    writer.endObject()
  }
}
