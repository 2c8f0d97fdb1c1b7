/*
 * Converts JSON objects to and from IncompletePlaceResult with Moshi. fromJson reads keys in any
 * order and matches each one against the options table. The index it gets back picks a branch that
 * stores the value in a local nullable variable. After the object closes, it builds the result and
 * throws if a required field never appeared. toJson writes all eighteen keys in a fixed order
 * through the same delegate adapters, which are built once from the given Moshi and reused on
 * every call.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToListOfPlacePrimaryTypeResult
import com.rentetor.rentetor.network.mapper.ToNullableString

public class IncompletePlaceResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<IncompletePlaceResult>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson use
     * those positions (0 = id through 17 = guest_message), so reordering or inserting a name means
     * renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "vicinity", "city",
            "country", "lat", "lng", "place_id", "rank", "place_image_url", "rentetor_types",
            "comment_id", "comment", "place_types", "favorite_types", "favorite_list",
            "b2b_details", "guest_message")

    /**
     * Used only for id; the last argument is the property name Moshi puts in its error messages,
     * not a restriction on which fields may use the adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by name and place_id, both required, so a JSON null for either one throws in fromJson
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The ToNullableString qualifier is looked up by reflection using this field's name as a
     * string literal, so renaming the property without updating that literal silently drops the
     * qualifier; this adapter serves vicinity, city, country, place_image_url and comment.
     */
    @field:ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            Types.getFieldJsonQualifierAnnotations(IncompletePlaceResultJsonAdapter::class.java,
            "nullableStringAtToNullableStringAdapter"), "vicinity")

    /**
     * Shared by lat and lng; the adapter is built for the primitive double, so a JSON null comes
     * back as null and fromJson turns it into an error.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "lat")

    /**
     * Built for the boxed Long type so that JSON null yields null; used for the optional rank and
     * comment_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "rank")

    /**
     * Its qualifier is found the same way as the string adapter's, through the field name literal
     * below, so both must be renamed together.
     */
    @field:ToListOfPlacePrimaryTypeResult
    private
    val listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter: JsonAdapter<List<PlacePrimaryTypeResult>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PlacePrimaryTypeResult::class.java),
            Types.getFieldJsonQualifierAnnotations(IncompletePlaceResultJsonAdapter::class.java,
            "listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter"),
            "rentetor_types")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "place_types")

    /**
     * The favorite_types and favorite_list adapters are not nullable here, so fromJson rejects a
     * null or missing value for either key.
     */
    private val favoriteTypesResultAdapter: JsonAdapter<FavoriteTypesResult> =
            moshi.adapter(FavoriteTypesResult::class.java, emptySet(), "favorite_types")

    private val favoriteListResultAdapter: JsonAdapter<FavoriteListResult> =
            moshi.adapter(FavoriteListResult::class.java, emptySet(), "favorite_list")

    /**
     * Nullable adapters like this one and guest_message's let the key be null or absent without an
     * error.
     */
    private val nullableB2bDetailsResultAdapter: JsonAdapter<B2bDetailsResult?> =
            moshi.adapter(B2bDetailsResult::class.java, emptySet(), "b2b_details")

    private val nullableGuestMessageResultAdapter: JsonAdapter<GuestMessageResult?> =
            moshi.adapter(GuestMessageResult::class.java, emptySet(), "guest_message")

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("IncompletePlaceResult").append(')')
        }

    /**
     * Each key is read at most once into its local; if a key repeats, the later value overwrites
     * the earlier one, because each branch simply reassigns.
     */
    public override fun fromJson(reader: JsonReader): IncompletePlaceResult {
        var id: Long? = null
        var name: String? = null
        var vicinity: String? = null
        var city: String? = null
        var country: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var place_id: String? = null
        var rank: Long? = null
        var place_image_url: String? = null
        var rentetor_types: List<PlacePrimaryTypeResult>? = null
        var comment_id: Long? = null
        var comment: String? = null
        var place_types: List<String>? = null
        var favorite_types: FavoriteTypesResult? = null
        var favorite_list: FavoriteListResult? = null
        var b2b_details: B2bDetailsResult? = null
        var guest_message: GuestMessageResult? = null
        // The reader must be positioned at the start of an object, or this throws before any field
        // is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options, which sends it to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null throws unexpectedNull here; an absent key is
                    // reported later by missingProperty. For example, {"id":null} fails at this
                    // line, while {} fails at the constructor call.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }

                2 -> {
                    // Null is accepted and stored as is; the field stays null both when the key is
                    // absent and when its value is null.
                    vicinity = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    city = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    country = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                            reader)
                }

                6 -> {
                    lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng",
                            reader)
                }

                7 -> {
                    place_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
                            "place_id", reader)
                }

                8 -> {
                    rank = nullableLongAdapter.fromJson(reader)
                }

                9 -> {
                    place_image_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    rentetor_types =
                            listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rentetor_types", "rentetor_types", reader)
                }

                11 -> {
                    comment_id = nullableLongAdapter.fromJson(reader)
                }

                12 -> {
                    comment = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    place_types = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("place_types", "place_types", reader)
                }

                14 -> {
                    favorite_types = favoriteTypesResultAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("favorite_types", "favorite_types", reader)
                }

                15 -> {
                    favorite_list = favoriteListResultAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("favorite_list", "favorite_list", reader)
                }

                16 -> {
                    b2b_details = nullableB2bDetailsResultAdapter.fromJson(reader)
                }

                17 -> {
                    guest_message = nullableGuestMessageResultAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the reader lands on the next name and the loop stays aligned.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object for any enclosing
        // adapter.
        reader.endObject()
        // Arguments are evaluated left to right, so if several required fields are missing, the
        // error names the first one in this order, for instance id before lat.
        return IncompletePlaceResult(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            vicinity = vicinity,
            city = city,
            country = country,
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
            rank = rank,
            place_image_url = place_image_url,
            rentetor_types = rentetor_types ?: throw Util.missingProperty("rentetor_types",
                    "rentetor_types", reader),
            comment_id = comment_id,
            comment = comment,
            place_types = place_types ?: throw Util.missingProperty("place_types", "place_types", reader),
            favorite_types = favorite_types ?: throw Util.missingProperty("favorite_types",
                    "favorite_types", reader),
            favorite_list = favorite_list ?: throw Util.missingProperty("favorite_list",
                    "favorite_list", reader),
            b2b_details = b2b_details,
            guest_message = guest_message
        )
    }

    /**
     * Writes every property, so the output always carries all eighteen names in the order below,
     * regardless of the order in which they were read.
     */
    public override fun toJson(writer: JsonWriter, value_: IncompletePlaceResult?) {
        // A null top-level value is rejected here; callers that need null output must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are passed to their adapters as is; whether a null value is emitted
        // under its name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("vicinity")
        nullableStringAtToNullableStringAdapter.toJson(writer, value_.vicinity)
        writer.name("city")
        nullableStringAtToNullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAtToNullableStringAdapter.toJson(writer, value_.country)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.place_id)
        writer.name("rank")
        nullableLongAdapter.toJson(writer, value_.rank)
        writer.name("place_image_url")
        nullableStringAtToNullableStringAdapter.toJson(writer, value_.place_image_url)
        writer.name("rentetor_types")
        listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter.toJson(writer,
                value_.rentetor_types)
        writer.name("comment_id")
        nullableLongAdapter.toJson(writer, value_.comment_id)
        writer.name("comment")
        nullableStringAtToNullableStringAdapter.toJson(writer, value_.comment)
        writer.name("place_types")
        listOfStringAdapter.toJson(writer, value_.place_types)
        writer.name("favorite_types")
        favoriteTypesResultAdapter.toJson(writer, value_.favorite_types)
        writer.name("favorite_list")
        favoriteListResultAdapter.toJson(writer, value_.favorite_list)
        writer.name("b2b_details")
        nullableB2bDetailsResultAdapter.toJson(writer, value_.b2b_details)
        writer.name("guest_message")
        nullableGuestMessageResultAdapter.toJson(writer, value_.guest_message)
        writer.endObject()
    }
}
