/*
 * Converts EditUserProfileResponse to and from a JSON object with Moshi. fromJson walks the
 * object's keys and matches each one against the options table by index. It hands every value to
 * one shared list-of-strings adapter. toJson writes the five names in the same order as options.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EditUserProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EditUserProfileResponse>() {

  /**
   * selectName returns the position of a name in this table, so 0 is username and 4 is birthdate;
   * the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "city", "country",
      "phone", "birthdate")

  /**
   * One adapter serves all five fields because they share the List<String>? type; the final
   * argument is the field name Moshi uses in its error messages.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "username")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("EditUserProfileResponse").append(')') }

  override fun fromJson(reader: JsonReader): EditUserProfileResponse {
    // Each local starts as null and stays null if its key never appears, so no field is required.
    var username: List<String>? = null
    var city: List<String>? = null
    var country: List<String>? = null
    var phone: List<String>? = null
    var birthdate: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> username = nullableListOfStringAdapter.fromJson(reader)
        1 -> city = nullableListOfStringAdapter.fromJson(reader)
        2 -> country = nullableListOfStringAdapter.fromJson(reader)
        3 -> phone = nullableListOfStringAdapter.fromJson(reader)
        4 -> birthdate = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"city":["x"]} yields city = ["x"] and null for the other four fields.
    return EditUserProfileResponse(
        username = username,
        city = city,
        country = country,
        phone = phone,
        birthdate = birthdate
    )
  }

  override fun toJson(writer: JsonWriter, value: EditUserProfileResponse?) {
    if (value == null) {
      // Null is rejected instead of being written, so callers that need it must use the nullSafe
      // wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    nullableListOfStringAdapter.toJson(writer, value.username)
    writer.name("city")
    nullableListOfStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableListOfStringAdapter.toJson(writer, value.country)
    writer.name("phone")
    nullableListOfStringAdapter.toJson(writer, value.phone)
    writer.name("birthdate")
    nullableListOfStringAdapter.toJson(writer, value.birthdate)
    writer.endObject()
  }
}
