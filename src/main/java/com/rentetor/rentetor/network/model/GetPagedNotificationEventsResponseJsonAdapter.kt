/*
 * Maps GetPagedNotificationEventsResponse to and from a JSON object with a list array and an
 * unread integer. The array goes through a Moshi adapter for List<NotificationEventResult>, which
 * resolves the element adapter, and the count through the primitive Int adapter. Both keys must be
 * present and non-null when reading.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetPagedNotificationEventsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPagedNotificationEventsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list",
      "unread")

  /**
   * A parameterized type is needed because List::class.java alone would lose the element type
   * NotificationEventResult.
   */
  private val listOfNotificationEventResultAdapter:
      JsonAdapter<List<NotificationEventResult>> =
      moshi.adapter<List<NotificationEventResult>>(Types.newParameterizedType(List::class.java,
      NotificationEventResult::class.java), emptySet(), "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "unread")

  /**
   * Capacity 56 covers 21 prefix characters, 34 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetPagedNotificationEventsResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetPagedNotificationEventsResponse {
    var list: List<NotificationEventResult>? = null
    var unread: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty JSON array is accepted and yields an empty list, while a JSON null here throws
        // instead.
        0 -> list = listOfNotificationEventResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)
        1 -> unread = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unread", "unread", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, construction is abandoned with a missingProperty error that
    // names it.
    return GetPagedNotificationEventsResponse(
        list = list ?: throw Util.missingProperty("list", "list", reader),
        unread = unread ?: throw Util.missingProperty("unread", "unread", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetPagedNotificationEventsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfNotificationEventResultAdapter.toJson(writer, value.list)
    writer.name("unread")
    intAdapter.toJson(writer, value.unread)
    writer.endObject()
  }
}
