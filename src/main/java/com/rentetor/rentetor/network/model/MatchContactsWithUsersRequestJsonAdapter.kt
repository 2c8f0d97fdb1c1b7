/*
 * Converts MatchContactsWithUsersRequest to and from a JSON object with the keys "phone_numbers"
 * and "country". It uses a list adapter and a nullable string adapter, both obtained from Moshi
 * once at construction. fromJson reads the keys in any order into locals and skips unknown names.
 * It builds the request only after the object is closed. toJson writes both keys in a fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchContactsWithUsersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchContactsWithUsersRequest>() {
  /**
   * The index order here fixes the when branches below: 0 is phone_numbers, 1 is country, and -1
   * is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_numbers", "country")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "phone_numbers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MatchContactsWithUsersRequest").append(')') }

  override fun fromJson(reader: JsonReader): MatchContactsWithUsersRequest {
    var phone_numbers: List<String>? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for phone_numbers fails here at once, while an absent key fails
        // only after endObject.
        0 -> phone_numbers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone_numbers",
            "phone_numbers", reader)
        // A null or absent country leaves the local null; if a key repeats, its last value wins.
        1 -> country = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchContactsWithUsersRequest(
        phone_numbers = phone_numbers ?: throw Util.missingProperty("phone_numbers",
            "phone_numbers", reader),
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value: MatchContactsWithUsersRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_numbers")
    listOfStringAdapter.toJson(writer, value.phone_numbers)
    writer.name("country")
    // A null country is passed to the nullable adapter rather than rejected, unlike a null request
    // value.
    nullableStringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
