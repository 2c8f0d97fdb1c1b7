/*
 * Converts UserResult to and from JSON objects with Moshi. fromJson walks the object key by key
 * and matches each key against the options table. It hands each value to a per-type adapter, built
 * once from the Moshi instance when the adapter is created. It then checks the required fields and
 * builds the result through a reflective constructor that also takes a default mask. toJson writes
 * all seventeen keys in a fixed order through the same adapters. The constructor is looked up on
 * the first read and cached in constructorRef for later calls.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserResult>() {
    /**
     * Key order here fixes the index that selectName returns, so branches 0 to 16 in fromJson must
     * follow it. Adding, removing or moving a key means renumbering those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id", "username",
            "identifier", "is_verified",
            "user_type", "user_relation",
            "city", "country",
            "bio", "avatar_url",
            "background_url", "partner_data",
            "favorites_counter", "friends_counter",
            "mutual_counter", "followers_counter",
            "followings_counter",
        )

    /**
     * There is one adapter per value type, and the same instance serves every key of that type in
     * both directions. For example, stringAdapter reads and writes both username and identifier.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "user_id"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "username"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(), "is_verified"
        )

    private val nullableUserTypeResultAdapter: JsonAdapter<UserTypeResult?> =
        moshi.adapter(
            UserTypeResult::class.java,
            emptySet(), "user_type"
        )

    private val userRelationResultAdapter: JsonAdapter<UserRelationResult> =
        moshi.adapter(
            UserRelationResult::class.java,
            emptySet(), "user_relation"
        )

    /**
     * The optional string keys city, country, bio, avatar_url and background_url share this
     * adapter, so a JSON null is kept as null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "city"
        )

    private val nullablePartnerDataResultAdapter: JsonAdapter<PartnerDataResult?> =
        moshi.adapter(
            PartnerDataResult::class.java,
            emptySet(), "partner_data"
        )

    /**
     * The boxed Int type lets every counter hold null, whether the key held JSON null or was
     * absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "favorites_counter"
        )

    /**
     * Volatile makes a constructor stored by one thread visible to the others. Two threads reading
     * at the same time may both look it up, and the later store simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<UserResult>? = null

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("UserResult").append(')')
        }

    override fun fromJson(reader: JsonReader): UserResult {
        // Every local starts null, so after the loop null means the key never appeared or, for
        // optional keys, appeared as JSON null.
        var local_user_id: Long? = null
        var local_username: String? = null
        var identifier: String? = null
        var is_verified: Boolean? = null
        var user_type: UserTypeResult? = null
        var user_relation: UserRelationResult? = null
        var city: String? = null
        var country: String? = null
        var bio: String? = null
        var avatar_url: String? = null
        var background_url: String? = null
        var partner_data: PartnerDataResult? = null
        var favorites_counter: Int? = null
        var friends_counter: Int? = null
        var mutual_counter: Int? = null
        var followers_counter: Int? = null
        var followings_counter: Int? = null

        // Set bits mark constructor parameters that should take their default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted keys and their values are skipped, so extra fields in the input do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails at once with unexpectedNull. If the
                    // same key appears twice, the later value overwrites the earlier one.
                    local_user_id =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "user_id",
                            "user_id", reader
                        )
                }

                1 -> {
                    local_username =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "username",
                            "username",
                            reader
                        )
                }

                2 -> {
                    identifier =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "identifier",
                            "identifier",
                            reader
                        )
                }

                3 -> {
                    is_verified =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "is_verified",
                            "is_verified",
                            reader
                        )
                }

                // user_type is the fifth constructor parameter, so it uses bit 4 of the mask. When
                // the key is present, -1 and 0xFFFFFFEF gives -17, which clears bit 4, and the
                // read value is kept even if it is null. When the key is absent, the bit stays
                // set.
                4 -> {
                    user_type = nullableUserTypeResultAdapter.fromJson(reader)
                    // user_type was present, so its default is not used
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    user_relation =
                        userRelationResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "user_relation", "user_relation",
                            reader
                        )
                }

                6 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    country = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    avatar_url = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    background_url = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    partner_data = nullablePartnerDataResultAdapter.fromJson(reader)
                }

                12 -> {
                    favorites_counter = nullableIntAdapter.fromJson(reader)
                }

                13 -> {
                    friends_counter = nullableIntAdapter.fromJson(reader)
                }

                14 -> {
                    mutual_counter = nullableIntAdapter.fromJson(reader)
                }

                15 -> {
                    followers_counter = nullableIntAdapter.fromJson(reader)
                }

                16 -> {
                    followings_counter = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        // The object is closed before construction, so the reader sits just past this object for
        // the caller even when a later check throws.
        reader.endObject()
        // The parameter list must match UserResult's default-argument constructor: the seventeen
        // properties, then an Int mask, then the marker type. Any change to the class's properties
        // needs the same change here, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<UserResult> =
            this.constructorRef ?: UserResult::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                UserTypeResult::class.java,
                UserRelationResult::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                PartnerDataResult::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required keys that never appeared fail here with missingProperty, which names the JSON
        // key. Optional values pass through exactly as read, null included. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            local_user_id
                ?: throw Util.missingProperty("user_id",
                    "user_id", reader
                ),
            local_username
                ?: throw Util.missingProperty("username",
                    "username", reader
                ),
            identifier
                ?: throw Util.missingProperty("identifier",
                    "identifier", reader
                ),
            is_verified
                ?: throw Util.missingProperty("is_verified",
                    "is_verified", reader
                ),
            user_type,
            user_relation
                ?: throw Util.missingProperty("user_relation",
                    "user_relation", reader
                ),
            city,
            country,
            bio,
            avatar_url,
            background_url,
            partner_data,
            favorites_counter,
            friends_counter,
            mutual_counter,
            followers_counter,
            followings_counter,
            mask0,
            null
        )
    }

    /**
     * Every property is written in the same order as options, null optional ones included. Whether
     * a null appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: UserResult?) {
        // A null UserResult is refused instead of being written as JSON null, and the message
        // points callers to nullSafe() when they need that.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.is_verified)
        writer.name("user_type")
        nullableUserTypeResultAdapter.toJson(writer, value.user_type)
        writer.name("user_relation")
        userRelationResultAdapter.toJson(writer, value.user_relation)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, value.bio)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatar_url)
        writer.name("background_url")
        nullableStringAdapter.toJson(writer, value.background_url)
        writer.name("partner_data")
        nullablePartnerDataResultAdapter.toJson(writer, value.partner_data)
        writer.name("favorites_counter")
        nullableIntAdapter.toJson(writer, value.favorites_counter)
        writer.name("friends_counter")
        nullableIntAdapter.toJson(writer, value.friends_counter)
        writer.name("mutual_counter")
        nullableIntAdapter.toJson(writer, value.mutual_counter)
        writer.name("followers_counter")
        nullableIntAdapter.toJson(writer, value.followers_counter)
        writer.name("followings_counter")
        nullableIntAdapter.toJson(writer, value.followings_counter)
        writer.endObject()
    }
}
