/*
 * Converts between a JSON object and MatchFacebookFriendsWithUsersRequest, routing the single
 * facebook_ids property in both directions through one List<String> adapter obtained from Moshi.
 * fromJson skips unknown keys and requires facebook_ids to be present and non-null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MatchFacebookFriendsWithUsersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchFacebookFriendsWithUsersRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("facebook_ids")

  /**
   * The parameterized type is needed because List::class.java alone carries no element type, so
   * Moshi could not tell how to read each entry.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "facebook_ids")

  /**
   * The capacity matches the label's length of 21 + 36 + 1 = 58 characters.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("MatchFacebookFriendsWithUsersRequest").append(')') }

  /**
   * Given {"facebook_ids": ["a"], "x": 1}, "x" gets index -1 and is skipped, which yields one id.
   * {} throws missingProperty after the loop, and {"facebook_ids": null} throws unexpectedNull at
   * that key.
   */
  override fun fromJson(reader: JsonReader): MatchFacebookFriendsWithUsersRequest {
    var facebook_ids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> facebook_ids = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "facebook_ids", "facebook_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchFacebookFriendsWithUsersRequest(
        facebook_ids = facebook_ids ?: throw missingProperty("facebook_ids", "facebook_ids",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MatchFacebookFriendsWithUsersRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facebook_ids")
    listOfStringAdapter.toJson(writer, value.facebook_ids)
    writer.endObject()
  }
}
