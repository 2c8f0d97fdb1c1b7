/*
 * Converts CompletePlaceResult to and from a JSON object with Moshi. Each snake_case key, plus the
 * camelCase guestMessage key, maps to one constructor argument and one property. The constructor
 * fetches one delegate adapter for each distinct value type and qualifier, and both directions
 * reuse these delegates for every key of that type. fromJson walks the object key by key, matching
 * names against the options table by index and collecting values in local variables; only after
 * the object closes does it check the required keys and build the result. toJson writes the keys
 * back in the same table order.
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
import com.rentetor.rentetor.network.mapper.ToPaymentMethodResults

/**
 * Every delegate is requested from the given Moshi while the properties initialize. Moshi must
 * therefore already be able to resolve the ToNullableString, ToListOfPlacePrimaryTypeResult and
 * ToPaymentMethodResults qualified types when this adapter is constructed.
 */
class CompletePlaceResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompletePlaceResult>() {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches in fromJson switch on. Inserting, removing or reordering a name therefore shifts
     * every later branch. For example, rank is index 11 and payment_options is 33. Both
     * guestMessage (22) and guest_message (31) are listed, and each is read into its own value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "place_id",
            "name",
            "vicinity",
            "formatted_address",
            "international_phone_number",
            "website",
            "city",
            "lat",
            "lng",
            "utc_offset",
            "rank",
            "country",
            "place_image_url",
            "opening_hours",
            "rentetor_types",
            "comment_id",
            "comment",
            "place_types",
            "favorite_types",
            "favorite_list",
            "b2b_details",
            "guestMessage",
            "photos",
            "email",
            "booknow",
            "description",
            "rentetor_services",
            "menu",
            "menu_external",
            "guest_feedback",
            "guest_message",
            "experiences",
            "payment_options",
        )

    /**
     * The primitive Long class is requested here, and only the required id key uses this adapter.
     * The trailing name only labels the lookup.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    /**
     * Shared by the three required string keys place_id, name and formatted_address. The name
     * passed last does not tie the adapter to place_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "place_id")

    // Qualifier annotations on these fields are read back reflectively by field name.
    @field:ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            Types.getFieldJsonQualifierAnnotations(javaClass, "nullableStringAtToNullableStringAdapter"),
            "vicinity"
        )
    /**
     * Unqualified adapter used only for international_phone_number and city. The other optional
     * strings (vicinity, website, country, place_image_url, comment, email, booknow,
     * menu_external) go through the ToNullableString-qualified adapter, so the two groups may
     * decode the same JSON value differently.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "international_phone_number")
    /**
     * Shared by lat and lng, both of which are required.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "lat")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "utc_offset")
    /**
     * javaObjectType asks for the boxed Long type, so Moshi resolves an adapter that reads and
     * writes JSON null, unlike the primitive lookup for longAdapter. Both rank and comment_id read
     * through it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "rank")
    private val nullableOpeningHoursResultAdapter: JsonAdapter<OpeningHoursResult?> =
        moshi.adapter<OpeningHoursResult?>(OpeningHoursResult::class.java, emptySet(), "opening_hours")
    /**
     * Only rentetor_types uses this qualified adapter. Because that key is required, a null
     * produced here is rejected in fromJson in the same way as an absent key.
     */
    @field:ToListOfPlacePrimaryTypeResult
    private val listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter:
        JsonAdapter<List<PlacePrimaryTypeResult>> =
        moshi.adapter<List<PlacePrimaryTypeResult>>(
            Types.newParameterizedType(List::class.java, PlacePrimaryTypeResult::class.java),
            Types.getFieldJsonQualifierAnnotations(
                javaClass,
                "listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter"
            ),
            "rentetor_types"
        )
    /**
     * Non-null list used only for the required place_types. photos and menu share the nullable
     * twin declared below with the same Java type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "place_types"
        )
    private val favoriteTypesResultAdapter: JsonAdapter<FavoriteTypesResult> =
        moshi.adapter<FavoriteTypesResult>(FavoriteTypesResult::class.java, emptySet(), "favorite_types")
    private val favoriteListResultAdapter: JsonAdapter<FavoriteListResult> =
        moshi.adapter<FavoriteListResult>(FavoriteListResult::class.java, emptySet(), "favorite_list")
    private val nullableB2bDetailsResultAdapter: JsonAdapter<B2bDetailsResult?> =
        moshi.adapter<B2bDetailsResult?>(B2bDetailsResult::class.java, emptySet(), "b2b_details")
    private val nullableGuestMessageResultAdapter: JsonAdapter<GuestMessageResult?> =
        moshi.adapter<GuestMessageResult?>(GuestMessageResult::class.java, emptySet(), "guestMessage")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "photos"
        )
    private val nullableB2bDescriptionAdapter: JsonAdapter<CompletePlaceResult.B2bDescription?> =
        moshi.adapter<CompletePlaceResult.B2bDescription?>(
            CompletePlaceResult.B2bDescription::class.java,
            emptySet(),
            "description"
        )
    private val nullablePlaceServicesResultAdapter: JsonAdapter<PlaceServicesResult?> =
        moshi.adapter<PlaceServicesResult?>(
            PlaceServicesResult::class.java,
            emptySet(),
            "rentetor_services"
        )
    /**
     * guest_feedback is decoded as a JSON object: each member name becomes a map key and each
     * member value is decoded as a FeedbackResult.
     */
    private val nullableMapOfStringFeedbackResultAdapter:
        JsonAdapter<Map<String, CompletePlaceResult.FeedbackResult>?> =
        moshi.adapter<Map<String, CompletePlaceResult.FeedbackResult>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                CompletePlaceResult.FeedbackResult::class.java
            ),
            emptySet(),
            "guest_feedback"
        )
    /**
     * Only experiences uses this adapter, and it is the last required key in the table.
     */
    private val experiencesResultAdapter: JsonAdapter<ExperiencesResult> =
        moshi.adapter<ExperiencesResult>(ExperiencesResult::class.java, emptySet(), "experiences")
    /**
     * The Java type requested is a plain List of PaymentMethodResult, but the Kotlin type allows
     * both a null list and null elements. fromJson removes the null elements before building the
     * result.
     */
    @field:ToPaymentMethodResults
    private val nullableListOfPaymentMethodResultAtToPaymentMethodResultsAdapter:
        JsonAdapter<List<PaymentMethodResult?>?> =
        moshi.adapter<List<PaymentMethodResult?>?>(
            Types.newParameterizedType(List::class.java, PaymentMethodResult::class.java),
            Types.getFieldJsonQualifierAnnotations(
                javaClass,
                "nullableListOfPaymentMethodResultAtToPaymentMethodResultsAdapter"
            ),
            "payment_options"
        )

    /**
     * The capacity 41 equals the output length: "GeneratedJsonAdapter(" is 21 characters,
     * "CompletePlaceResult" is 19 and ")" is 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CompletePlaceResult").append(')')
    }

    /**
     * Reads exactly one JSON object. Unknown keys are discarded, required keys are enforced both
     * for explicit null and for absence, and the locals are then passed positionally to the
     * constructor.
     */
    override fun fromJson(reader: JsonReader): CompletePlaceResult {
        // Every slot starts at null, so after the loop a null means the key never appeared or held
        // an allowed JSON null. If a key appears twice, the later value overwrites the earlier
        // one.
        var id: Long? = null
        var placeId: String? = null
        var name: String? = null
        var vicinity: String? = null
        var formattedAddress: String? = null
        var internationalPhoneNumber: String? = null
        var website: String? = null
        var city: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var utcOffset: Int? = null
        var rank: Long? = null
        var country: String? = null
        var placeImageUrl: String? = null
        var openingHours: OpeningHoursResult? = null
        var rentetorTypes: List<PlacePrimaryTypeResult>? = null
        var commentId: Long? = null
        var comment: String? = null
        var placeTypes: List<String>? = null
        var favoriteTypes: FavoriteTypesResult? = null
        var favoriteList: FavoriteListResult? = null
        var b2bDetails: B2bDetailsResult? = null
        var guestMessage: GuestMessageResult? = null
        var photos: List<String>? = null
        var email: String? = null
        var booknow: String? = null
        var description: CompletePlaceResult.B2bDescription? = null
        var rentetorServices: PlaceServicesResult? = null
        var menu: List<String>? = null
        var menuExternal: String? = null
        var guestFeedback: Map<String, CompletePlaceResult.FeedbackResult>? = null
        var guestMessageSnake: GuestMessageResult? = null
        var experiences: ExperiencesResult? = null
        var paymentOptions: List<PaymentMethodResult?>? = null

        // beginObject rejects any next token that is not the start of an object, so arrays and
        // primitives fail here before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On a mismatch selectName leaves the name unconsumed. The name must therefore
                    // be skipped before its value, or the reader would be positioned wrongly for
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys throw as soon as their value decodes to null, reporting the JSON
                // path at that point rather than waiting for the missing-key checks after the
                // loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id", "place_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Optional. A JSON null or an absent key leaves vicinity null, and no error is
                // raised.
                3 -> vicinity = nullableStringAtToNullableStringAdapter.fromJson(reader)
                4 -> formattedAddress =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "formatted_address",
                        "formatted_address",
                        reader
                    )
                // Uses the unqualified adapter, unlike its neighbours vicinity and website.
                5 -> internationalPhoneNumber = nullableStringAdapter.fromJson(reader)
                6 -> website = nullableStringAtToNullableStringAdapter.fromJson(reader)
                7 -> city = nullableStringAdapter.fromJson(reader)
                8 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                9 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                10 -> utcOffset =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("utc_offset", "utc_offset", reader)
                // Optional numeric keys rank (11) and comment_id (16) both accept null through the
                // boxed adapter.
                11 -> rank = nullableLongAdapter.fromJson(reader)
                12 -> country = nullableStringAtToNullableStringAdapter.fromJson(reader)
                13 -> placeImageUrl = nullableStringAtToNullableStringAdapter.fromJson(reader)
                14 -> openingHours = nullableOpeningHoursResultAdapter.fromJson(reader)
                // A null list is rejected, but an empty list is accepted and passed on as is.
                15 -> rentetorTypes =
                    listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rentetor_types", "rentetor_types", reader)
                16 -> commentId = nullableLongAdapter.fromJson(reader)
                17 -> comment = nullableStringAtToNullableStringAdapter.fromJson(reader)
                18 -> placeTypes =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_types", "place_types", reader)
                19 -> favoriteTypes =
                    favoriteTypesResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite_types", "favorite_types", reader)
                20 -> favoriteList =
                    favoriteListResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite_list", "favorite_list", reader)
                21 -> b2bDetails = nullableB2bDetailsResultAdapter.fromJson(reader)
                // guestMessage and guest_message (branch 31) use the same adapter but fill
                // separate locals, and the two are never merged. If only one of them is present,
                // the other stays null.
                22 -> guestMessage = nullableGuestMessageResultAdapter.fromJson(reader)
                23 -> photos = nullableListOfStringAdapter.fromJson(reader)
                24 -> email = nullableStringAtToNullableStringAdapter.fromJson(reader)
                25 -> booknow = nullableStringAtToNullableStringAdapter.fromJson(reader)
                26 -> description = nullableB2bDescriptionAdapter.fromJson(reader)
                27 -> rentetorServices = nullablePlaceServicesResultAdapter.fromJson(reader)
                // menu is decoded with the same nullable string-list adapter as photos, so it is a
                // list of strings while menu_external is a single string.
                28 -> menu = nullableListOfStringAdapter.fromJson(reader)
                29 -> menuExternal = nullableStringAtToNullableStringAdapter.fromJson(reader)
                30 -> guestFeedback = nullableMapOfStringFeedbackResultAdapter.fromJson(reader)
                31 -> guestMessageSnake = nullableGuestMessageResultAdapter.fromJson(reader)
                32 -> experiences =
                    experiencesResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiences", "experiences", reader)
                // Optional. The list may hold null elements at this point; they are removed when
                // the result is built.
                33 -> paymentOptions = nullableListOfPaymentMethodResultAtToPaymentMethodResultsAdapter.fromJson(reader)
            }
        }
        // Checks that the object closed properly before any required-key check runs.
        reader.endObject()

        // These checks run after the whole object is consumed and in this fixed order. If id and
        // name are both absent, only id is reported. A key that was present but null has already
        // thrown inside the loop.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (placeId == null) throw Util.missingProperty("place_id", "place_id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (formattedAddress == null) throw Util.missingProperty("formatted_address", "formatted_address", reader)
        if (lat == null) throw Util.missingProperty("lat", "lat", reader)
        if (lng == null) throw Util.missingProperty("lng", "lng", reader)
        if (utcOffset == null) throw Util.missingProperty("utc_offset", "utc_offset", reader)
        if (rentetorTypes == null) throw Util.missingProperty("rentetor_types", "rentetor_types", reader)
        if (placeTypes == null) throw Util.missingProperty("place_types", "place_types", reader)
        if (favoriteTypes == null) throw Util.missingProperty("favorite_types", "favorite_types", reader)
        if (favoriteList == null) throw Util.missingProperty("favorite_list", "favorite_list", reader)
        if (experiences == null) throw Util.missingProperty("experiences", "experiences", reader)

        // Arguments are positional and must follow the constructor's parameter order. Several
        // neighbours share a type, such as the String run formatted_address,
        // international_phone_number, website and city, so swapping two of them would still
        // compile. Payment options arriving as [a, null, b] become [a, b], and an absent or null
        // list stays null.
        return CompletePlaceResult(
            id,
            placeId,
            name,
            vicinity,
            formattedAddress,
            internationalPhoneNumber,
            website,
            city,
            lat,
            lng,
            utcOffset,
            rank,
            country,
            placeImageUrl,
            openingHours,
            rentetorTypes,
            commentId,
            comment,
            placeTypes,
            favoriteTypes,
            favoriteList,
            b2bDetails,
            guestMessage,
            photos,
            email,
            booknow,
            description,
            rentetorServices,
            menu,
            menuExternal,
            guestFeedback,
            guestMessageSnake,
            experiences,
            paymentOptions?.filterNotNull(),
        )
    }

    /**
     * Writes every key in options order, optional ones included. Whether a null optional value
     * appears as JSON null or is dropped together with its name depends on the writer's
     * serializeNulls setting. A null value is refused outright, so nullable callers need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: CompletePlaceResult?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // The required values are written through the non-null delegates, mirroring the adapters
        // fromJson used for each key.
        longAdapter.toJson(writer, value.id)
        writer.name("place_id")
        stringAdapter.toJson(writer, value.place_id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("vicinity")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.vicinity)
        writer.name("formatted_address")
        stringAdapter.toJson(writer, value.formatted_address)
        writer.name("international_phone_number")
        nullableStringAdapter.toJson(writer, value.international_phone_number)
        writer.name("website")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.website)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("utc_offset")
        intAdapter.toJson(writer, value.utc_offset)
        writer.name("rank")
        nullableLongAdapter.toJson(writer, value.rank)
        writer.name("country")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.country)
        writer.name("place_image_url")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.place_image_url)
        writer.name("opening_hours")
        nullableOpeningHoursResultAdapter.toJson(writer, value.opening_hours)
        writer.name("rentetor_types")
        listOfPlacePrimaryTypeResultAtToListOfPlacePrimaryTypeResultAdapter.toJson(writer, value.rentetor_types)
        writer.name("comment_id")
        nullableLongAdapter.toJson(writer, value.comment_id)
        writer.name("comment")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.comment)
        writer.name("place_types")
        listOfStringAdapter.toJson(writer, value.place_types)
        writer.name("favorite_types")
        favoriteTypesResultAdapter.toJson(writer, value.favorite_types)
        writer.name("favorite_list")
        favoriteListResultAdapter.toJson(writer, value.favorite_list)
        writer.name("b2b_details")
        nullableB2bDetailsResultAdapter.toJson(writer, value.b2b_details)
        // The camelCase key is written from the guestMessage property. The snake_case
        // guest_message key is written further down from its own property, so both keys always
        // appear.
        writer.name("guestMessage")
        nullableGuestMessageResultAdapter.toJson(writer, value.guestMessage)
        writer.name("photos")
        nullableListOfStringAdapter.toJson(writer, value.photos)
        writer.name("email")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.email)
        writer.name("booknow")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.booknow)
        writer.name("description")
        nullableB2bDescriptionAdapter.toJson(writer, value.description)
        writer.name("rentetor_services")
        nullablePlaceServicesResultAdapter.toJson(writer, value.rentetor_services)
        writer.name("menu")
        nullableListOfStringAdapter.toJson(writer, value.menu)
        writer.name("menu_external")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.menu_external)
        writer.name("guest_feedback")
        nullableMapOfStringFeedbackResultAdapter.toJson(writer, value.guest_feedback)
        writer.name("guest_message")
        nullableGuestMessageResultAdapter.toJson(writer, value.guest_message)
        writer.name("experiences")
        experiencesResultAdapter.toJson(writer, value.experiences)
        writer.name("payment_options")
        // Written from whatever the property holds; a list that was stripped of nulls on reading
        // is written back without them.
        nullableListOfPaymentMethodResultAtToPaymentMethodResultsAdapter.toJson(writer, value.payment_options)
        writer.endObject()
    }
}
