/*
 * Converts between JSON objects and UserProfileResult values with Moshi, reading and writing a
 * fixed set of snake_case keys. One child adapter is obtained per field type when the adapter is
 * built, and fields of the same type share it. fromJson collects each recognised key into a
 * nullable local while it streams the object, then builds the result only after endObject, so
 * required keys may appear in any order. toJson writes every key in the same order as the options
 * table, handing each value to the same child adapter used for reading.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * Moshi JsonAdapter for [UserProfileResult].
 */
class UserProfileResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileResult>() {
    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the numbered branches in fromJson; inserting a key in the middle shifts every later
     * branch.
     */
    private val options = JsonReader.Options.of(
        "status",
        "user_id",
        "username",
        "user_type",
        "user_category",
        "identifier",
        "is_verified",
        "verification_pending",
        "modification_pending",
        "email",
        "city",
        "country",
        "bio",
        "birthdate",
        "phone",
        "avatar_url",
        "background_url",
        "created_at",
        "favorites_counter",
        "friends_counter",
        "followers_counter",
        "followings_counter",
        "partner_data"
    )

    /**
     * The third argument is the field label Moshi uses when it reports that an adapter can't be
     * found for the type.
     */
    private val userValidationStatusResultAdapter: JsonAdapter<UserValidationStatusResult> = moshi.adapter(UserValidationStatusResult::class.java, emptySet(), "status")
    /**
     * Primitive Long is used for the required user_id and created_at; birthdate uses the boxed
     * type below so that it can hold null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "user_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    /**
     * Shared by user_type and user_category, since both decode to UserTypeResult.
     */
    private val userTypeResultAdapter: JsonAdapter<UserTypeResult> = moshi.adapter(UserTypeResult::class.java, emptySet(), "user_type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_verified")
    private val nullablePendingProfileChangesResultAdapter: JsonAdapter<UserProfileResult.PendingProfileChangesResult?> = moshi.adapter(
        UserProfileResult.PendingProfileChangesResult::class.java,
        emptySet(),
        "modification_pending"
    )
    // The qualifier annotations are read back from this field by name.
    @field:ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "nullableStringAtToNullableStringAdapter"), "email")
    /**
     * Plain String adapter without qualifiers, used by city, country, bio, phone and both URL
     * fields; email alone goes through the qualified adapter above, so its conversion can differ
     * from these.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "birthdate")
    /**
     * Shared by the four counter fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "favorites_counter")
    private val nullablePartnerDataResultAdapter: JsonAdapter<PartnerDataResult?> = moshi.adapter(PartnerDataResult::class.java, emptySet(), "partner_data")

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileResult)"

    /**
     * Reads one JSON object; a value that isn't an object, including a top-level JSON null, fails
     * at beginObject, so this never returns null.
     */
    override fun fromJson(reader: JsonReader): UserProfileResult? {
        // Every local starts as null, meaning "key not seen yet"; after the loop, null on a
        // required field means the key was missing.
        var status: UserValidationStatusResult? = null
        var user_id: Long? = null
        var username: String? = null
        var user_type: UserTypeResult? = null
        var user_category: UserTypeResult? = null
        var identifier: String? = null
        var is_verified: Boolean? = null
        var verification_pending: Boolean? = null
        var modification_pending: UserProfileResult.PendingProfileChangesResult? = null
        var email: String? = null
        var city: String? = null
        var country: String? = null
        var bio: String? = null
        var birthdate: Long? = null
        var phone: String? = null
        var avatar_url: String? = null
        var background_url: String? = null
        var created_at: Long? = null
        var favorites_counter: Int? = null
        var friends_counter: Int? = null
        var followers_counter: Int? = null
        var followings_counter: Int? = null
        var partner_data: PartnerDataResult? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the options list isn't consumed by selectName, so both the
                    // name and its whole value must be skipped; for example "extra": {"a": 1} is
                    // passed over and reading goes on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value for a required key fails here as an unexpected
                    // null, which is a different error from the key being absent.
                    status = userValidationStatusResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> user_type = userTypeResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_type", "user_type", reader)
                4 -> user_category = userTypeResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_category", "user_category", reader)
                5 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                6 -> is_verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_verified", "is_verified", reader)
                7 -> verification_pending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verification_pending", "verification_pending", reader)
                // Nullable fields keep an explicit null, and an absent key also leaves them null,
                // so the two cases can't be told apart after parsing.
                8 -> modification_pending = nullablePendingProfileChangesResultAdapter.fromJson(reader)
                9 -> email = nullableStringAtToNullableStringAdapter.fromJson(reader)
                10 -> city = nullableStringAdapter.fromJson(reader)
                11 -> country = nullableStringAdapter.fromJson(reader)
                12 -> bio = nullableStringAdapter.fromJson(reader)
                13 -> birthdate = nullableLongAdapter.fromJson(reader)
                14 -> phone = nullableStringAdapter.fromJson(reader)
                15 -> avatar_url = nullableStringAdapter.fromJson(reader)
                16 -> background_url = nullableStringAdapter.fromJson(reader)
                // created_at reuses the primitive Long adapter, so, like user_id, it is required
                // and can't be null.
                17 -> created_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                18 -> favorites_counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorites_counter", "favorites_counter", reader)
                19 -> friends_counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friends_counter", "friends_counter", reader)
                20 -> followers_counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers_counter", "followers_counter", reader)
                21 -> followings_counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followings_counter", "followings_counter", reader)
                22 -> partner_data = nullablePartnerDataResultAdapter.fromJson(reader)
            }
        }
        // endObject must run before the result is built, so the whole object is consumed even when
        // a missing-property error is raised next.
        reader.endObject()
        // The required fields are checked in argument order, so the first missing one listed here
        // is the one reported; for example, JSON lacking both username and created_at reports
        // username.
        return UserProfileResult(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            user_type = user_type ?: throw Util.missingProperty("user_type", "user_type", reader),
            user_category = user_category ?: throw Util.missingProperty("user_category", "user_category", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            is_verified = is_verified ?: throw Util.missingProperty("is_verified", "is_verified", reader),
            verification_pending = verification_pending ?: throw Util.missingProperty("verification_pending", "verification_pending", reader),
            modification_pending = modification_pending,
            email = email,
            city = city,
            country = country,
            bio = bio,
            birthdate = birthdate,
            phone = phone,
            avatar_url = avatar_url,
            background_url = background_url,
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            favorites_counter = favorites_counter ?: throw Util.missingProperty("favorites_counter", "favorites_counter", reader),
            friends_counter = friends_counter ?: throw Util.missingProperty("friends_counter", "friends_counter", reader),
            followers_counter = followers_counter ?: throw Util.missingProperty("followers_counter", "followers_counter", reader),
            followings_counter = followings_counter ?: throw Util.missingProperty("followings_counter", "followings_counter", reader),
            partner_data = partner_data
        )
    }

    /**
     * Writes keys in the options order whatever the property order is, and passes null fields to
     * their nullable adapters; whether a null is then written or dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileResult?) {
        // A null value is refused outright, and the message points to nullSafe() as the wrapper to
        // use for nullable values.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        userValidationStatusResultAdapter.toJson(writer, value.status)
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("user_type")
        userTypeResultAdapter.toJson(writer, value.user_type)
        writer.name("user_category")
        userTypeResultAdapter.toJson(writer, value.user_category)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.is_verified)
        writer.name("verification_pending")
        booleanAdapter.toJson(writer, value.verification_pending)
        writer.name("modification_pending")
        nullablePendingProfileChangesResultAdapter.toJson(writer, value.modification_pending)
        writer.name("email")
        // Writing email goes through the same ToNullableString-qualified adapter used for reading,
        // keeping both directions consistent for that field.
        nullableStringAtToNullableStringAdapter.toJson(writer, value.email)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("birthdate")
        nullableLongAdapter.toJson(writer, value.birthdate)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatar_url)
        writer.name("background_url")
        nullableStringAdapter.toJson(writer, value.background_url)
        writer.name("created_at")
        longAdapter.toJson(writer, value.created_at)
        writer.name("favorites_counter")
        intAdapter.toJson(writer, value.favorites_counter)
        writer.name("friends_counter")
        intAdapter.toJson(writer, value.friends_counter)
        writer.name("followers_counter")
        intAdapter.toJson(writer, value.followers_counter)
        writer.name("followings_counter")
        intAdapter.toJson(writer, value.followings_counter)
        writer.name("partner_data")
        nullablePartnerDataResultAdapter.toJson(writer, value.partner_data)
        // Closing the object here matches the single beginObject above; skipping it would leave
        // the writer in an unfinished state for the enclosing value.
        writer.endObject()
    }
}
