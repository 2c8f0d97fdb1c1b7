/*
 * Converts PlaceSearchResultResponse to and from a JSON object with Moshi. The constructor builds
 * one delegate adapter per value type from the supplied Moshi, and both directions reuse those
 * adapters. fromJson reads the object's names and matches each one by its index in the options
 * table. It keeps each value in a local, then builds the response after the object closes. A
 * required key fails on JSON null as soon as it is read, and again after the object closes if it
 * never appeared. toJson hands every property to its adapter in one fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToNullableString

public class PlaceSearchResultResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceSearchResultResponse>() {
  /**
   * The position of each name here is the index selectName returns, from 0 for "id" to 15 for
   * "guest_message", with -1 for any other name. Reordering this list without changing the when
   * branches in fromJson would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "rank", "vicinity",
      "city", "country", "lat", "lng", "place_id", "place_image_url", "rentetor_types", "place_types",
      "favorite_types", "favorite_list", "b2b_details", "guest_message")

  /**
   * This adapter uses the primitive long type, so id must be a non-null number.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This adapter is shared by name and place_id, both required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The boxed Long type lets rank come back as null for JSON null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "rank")

  // The qualifier is read back from this field by name, so it must sit on the field.
  @field:ToNullableString
  private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(javaClass,
          "nullableStringAtToNullableStringAdapter"), "vicinity")

  /**
   * This adapter is shared by lat and lng, both required doubles.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  /**
   * This adapter is shared by rentetor_types and place_types, both required lists.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rentetor_types")

  /**
   * Nested objects for favorite_types and favorite_list are required, so a null from these
   * adapters is rejected.
   */
  private val favoriteTypesResultAdapter: JsonAdapter<FavoriteTypesResult> =
      moshi.adapter(FavoriteTypesResult::class.java, emptySet(), "favorite_types")

  private val favoriteListResultAdapter: JsonAdapter<FavoriteListResult> =
      moshi.adapter(FavoriteListResult::class.java, emptySet(), "favorite_list")

  /**
   * b2b_details and guest_message are optional, so a null from these adapters passes through to
   * the response.
   */
  private val nullableB2bDetailsResultAdapter: JsonAdapter<B2bDetailsResult?> =
      moshi.adapter(B2bDetailsResult::class.java, emptySet(), "b2b_details")

  private val nullableGuestMessageResultAdapter: JsonAdapter<GuestMessageResult?> =
      moshi.adapter(GuestMessageResult::class.java, emptySet(), "guest_message")

  /**
   * The capacity is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25
   * for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PlaceSearchResultResponse").append(')') }

  /**
   * Every local starts as null. After the loop, null means the key was absent, or for an optional
   * key that it held JSON null.
   */
  override fun fromJson(reader: JsonReader): PlaceSearchResultResponse {
    var id: Long? = null
    var name: String? = null
    var rank: Long? = null
    var vicinity: String? = null
    var city: String? = null
    var country: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var placeId: String? = null
    var placeImageUrl: String? = null
    var rentetorTypes: List<String>? = null
    var placeTypes: List<String>? = null
    var favoriteTypes: FavoriteTypesResult? = null
    var favoriteList: FavoriteListResult? = null
    var b2bDetails: B2bDetailsResult? = null
    var guestMessage: GuestMessageResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch assigns, so a key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        // unexpectedNull covers a key present with JSON null. For example, {"id": null} fails
        // here, while an object with no id key fails later with missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // rank is optional, so JSON null is stored as null.
        2 -> rank = nullableLongAdapter.fromJson(reader)
        // vicinity, city, country and place_image_url all go through the
        // ToNullableString-qualified adapter, so any change to that qualifier affects all four
        // keys.
        3 -> vicinity = nullableStringAtToNullableStringAdapter.fromJson(reader)
        4 -> city = nullableStringAtToNullableStringAdapter.fromJson(reader)
        5 -> country = nullableStringAtToNullableStringAdapter.fromJson(reader)
        // lat and lng are required, so JSON null for either one is rejected here.
        6 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        7 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        8 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
            "place_id", reader)
        9 -> placeImageUrl = nullableStringAtToNullableStringAdapter.fromJson(reader)
        // Both type lists reject JSON null; an empty array [] is accepted.
        10 -> rentetorTypes = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rentetor_types", "rentetor_types", reader)
        11 -> placeTypes = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("place_types", "place_types", reader)
        12 -> favoriteTypes = favoriteTypesResultAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("favorite_types", "favorite_types", reader)
        13 -> favoriteList = favoriteListResultAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("favorite_list", "favorite_list", reader)
        // Optional nested objects accept JSON null and stay null.
        14 -> b2bDetails = nullableB2bDetailsResultAdapter.fromJson(reader)
        15 -> guestMessage = nullableGuestMessageResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue so the reader moves past the unknown name and then
          // its value.
          reader.skipValue()
        }
      }
    }
    // Absent required keys are checked only after the object closes, so keys may arrive in any
    // order.
    reader.endObject()
    // If several required keys are missing, only the first one in this argument order is reported,
    // starting with id.
    return PlaceSearchResultResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        rank = rank,
        vicinity = vicinity,
        city = city,
        country = country,
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        place_id = placeId ?: throw Util.missingProperty("place_id", "place_id", reader),
        place_image_url = placeImageUrl,
        rentetor_types = rentetorTypes ?: throw Util.missingProperty("rentetor_types", "rentetor_types",
            reader),
        place_types = placeTypes ?: throw Util.missingProperty("place_types", "place_types", reader),
        favorite_types = favoriteTypes ?: throw Util.missingProperty("favorite_types",
            "favorite_types", reader),
        favorite_list = favoriteList ?: throw Util.missingProperty("favorite_list", "favorite_list",
            reader),
        b2b_details = b2bDetails,
        guest_message = guestMessage
    )
  }

  /**
   * A null response is refused here. Callers that need nulls must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: PlaceSearchResultResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order, whatever order they had when read.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("rank")
    // The nullable adapters receive null values directly; whether a null pair appears in the
    // output depends on the writer's settings.
    nullableLongAdapter.toJson(writer, value.rank)
    writer.name("vicinity")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.vicinity)
    writer.name("city")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.country)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("place_id")
    stringAdapter.toJson(writer, value.place_id)
    writer.name("place_image_url")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.place_image_url)
    writer.name("rentetor_types")
    listOfStringAdapter.toJson(writer, value.rentetor_types)
    writer.name("place_types")
    listOfStringAdapter.toJson(writer, value.place_types)
    writer.name("favorite_types")
    favoriteTypesResultAdapter.toJson(writer, value.favorite_types)
    writer.name("favorite_list")
    favoriteListResultAdapter.toJson(writer, value.favorite_list)
    writer.name("b2b_details")
    nullableB2bDetailsResultAdapter.toJson(writer, value.b2b_details)
    writer.name("guest_message")
    nullableGuestMessageResultAdapter.toJson(writer, value.guest_message)
    writer.endObject()
  }
}
