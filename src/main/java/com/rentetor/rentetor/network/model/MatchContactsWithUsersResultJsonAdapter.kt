/*
 * Converts between a JSON object and MatchContactsWithUsersResult by mapping each snake_case key
 * to the constructor parameter of the same name. Each value type gets one delegate adapter, looked
 * up from the supplied Moshi when the adapter is built and shared by fromJson and toJson. fromJson
 * streams the object into local slots and checks required properties only after the object closes.
 * toJson writes every property in a fixed order. avatar_url alone goes through a
 * qualifier-annotated delegate, so its conversion follows whatever adapter Moshi has for
 * ToNullableString.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.getFieldJsonQualifierAnnotations
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.rentetor.rentetor.network.mapper.ToNullableString

class MatchContactsWithUsersResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchContactsWithUsersResult>() {
  /**
   * Each name's position here is the index selectName returns, and the branches in fromJson match
   * on these indexes. For example, "user_type" is index 7, so inserting a name earlier shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "username", "identifier",
      "is_verified", "phone", "bio", "avatar_url", "user_type", "favorites_counter",
      "friends_counter", "mutual_counter", "followers_counter", "followings_counter", "city",
      "country", "background_url", "user_relation", "partner_data")

  /**
   * Delegates are resolved once and reused on every call, and the third argument only names the
   * property for lookup error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "user_id")

  /**
   * This one delegate serves username, identifier and phone, just as intAdapter serves all five
   * counters, so replacing it changes all of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_verified")

  /**
   * It has the same String type as stringAdapter but is declared nullable, so bio, city, country
   * and background_url keep a JSON null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bio")

  /**
   * getFieldJsonQualifierAnnotations reads this field's annotations back by the name given as a
   * string, so Moshi picks the adapter registered for ToNullableString. Renaming the property
   * without updating that string breaks the lookup, and dropping the annotation changes how
   * avatar_url converts.
   */
  @field:ToNullableString
  private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, getFieldJsonQualifierAnnotations(javaClass,
      "nullableStringAtToNullableStringAdapter"), "avatar_url")

  private val userTypeResultAdapter: JsonAdapter<UserTypeResult> =
      moshi.adapter(UserTypeResult::class.java, emptySet(), "user_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "favorites_counter")

  private val userRelationResultAdapter: JsonAdapter<UserRelationResult> =
      moshi.adapter(UserRelationResult::class.java, emptySet(), "user_relation")

  /**
   * partner_data is the only nested object that may be absent or null.
   */
  private val nullablePartnerDataResultAdapter: JsonAdapter<PartnerDataResult?> =
      moshi.adapter(PartnerDataResult::class.java, emptySet(), "partner_data")

  /**
   * The capacity matches the label's length of 21 + 28 + 1 = 50 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MatchContactsWithUsersResult").append(')') }

  override fun fromJson(reader: JsonReader): MatchContactsWithUsersResult {
    // Every slot starts null, so after the loop null means the key was absent or, for nullable
    // properties, explicitly null. A repeated key overwrites the earlier value.
    var user_id: Long? = null
    var username: String? = null
    var identifier: String? = null
    var is_verified: Boolean? = null
    var phone: String? = null
    var bio: String? = null
    var avatar_url: String? = null
    var user_type: UserTypeResult? = null
    var favorites_counter: Int? = null
    var friends_counter: Int? = null
    var mutual_counter: Int? = null
    var followers_counter: Int? = null
    var followings_counter: Int? = null
    var city: String? = null
    var country: String? = null
    var background_url: String? = null
    var user_relation: UserRelationResult? = null
    var partner_data: PartnerDataResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 without consuming the key when the
      // key is not listed.
      when (reader.selectName(options)) {
        // A required key that is present with a null value fails at once through unexpectedNull,
        // before the rest of the object is read.
        0 -> user_id = longAdapter.fromJson(reader) ?: throw unexpectedNull("user_id", "user_id",
            reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username",
            "username", reader)
        2 -> identifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("identifier",
            "identifier", reader)
        3 -> is_verified = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("is_verified",
            "is_verified", reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone",
            reader)
        // An explicit null here cannot be told apart from the key being absent.
        5 -> bio = nullableStringAdapter.fromJson(reader)
        6 -> avatar_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
        7 -> user_type = userTypeResultAdapter.fromJson(reader) ?: throw unexpectedNull("user_type",
            "user_type", reader)
        8 -> favorites_counter = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "favorites_counter", "favorites_counter", reader)
        9 -> friends_counter = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "friends_counter", "friends_counter", reader)
        10 -> mutual_counter = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "mutual_counter", "mutual_counter", reader)
        11 -> followers_counter = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "followers_counter", "followers_counter", reader)
        12 -> followings_counter = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "followings_counter", "followings_counter", reader)
        13 -> city = nullableStringAdapter.fromJson(reader)
        14 -> country = nullableStringAdapter.fromJson(reader)
        15 -> background_url = nullableStringAdapter.fromJson(reader)
        16 -> user_relation = userRelationResultAdapter.fromJson(reader) ?: throw unexpectedNull(
            "user_relation", "user_relation", reader)
        17 -> partner_data = nullablePartnerDataResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of a required key is detected only here. A payload lacking "phone" throws
    // missingProperty even if every other key is valid, while absent nullable keys simply stay
    // null.
    return MatchContactsWithUsersResult(
        user_id = user_id ?: throw missingProperty("user_id", "user_id", reader),
        username = username ?: throw missingProperty("username", "username", reader),
        identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
        is_verified = is_verified ?: throw missingProperty("is_verified", "is_verified", reader),
        phone = phone ?: throw missingProperty("phone", "phone", reader),
        bio = bio,
        avatar_url = avatar_url,
        user_type = user_type ?: throw missingProperty("user_type", "user_type", reader),
        favorites_counter = favorites_counter ?: throw missingProperty("favorites_counter",
            "favorites_counter", reader),
        friends_counter = friends_counter ?: throw missingProperty("friends_counter",
            "friends_counter", reader),
        mutual_counter = mutual_counter ?: throw missingProperty("mutual_counter", "mutual_counter",
            reader),
        followers_counter = followers_counter ?: throw missingProperty("followers_counter",
            "followers_counter", reader),
        followings_counter = followings_counter ?: throw missingProperty("followings_counter",
            "followings_counter", reader),
        city = city,
        country = country,
        background_url = background_url,
        user_relation = user_relation ?: throw missingProperty("user_relation", "user_relation",
            reader),
        partner_data = partner_data
    )
  }

  /**
   * Nullable properties are written too, in the order of options, and whether a null bio or
   * partner_data appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: MatchContactsWithUsersResult?) {
    // A null top-level value is rejected, so callers that must write null need this adapter's
    // nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, value.bio)
    writer.name("avatar_url")
    nullableStringAtToNullableStringAdapter.toJson(writer, value.avatar_url)
    writer.name("user_type")
    userTypeResultAdapter.toJson(writer, value.user_type)
    writer.name("favorites_counter")
    intAdapter.toJson(writer, value.favorites_counter)
    writer.name("friends_counter")
    intAdapter.toJson(writer, value.friends_counter)
    writer.name("mutual_counter")
    intAdapter.toJson(writer, value.mutual_counter)
    writer.name("followers_counter")
    intAdapter.toJson(writer, value.followers_counter)
    writer.name("followings_counter")
    intAdapter.toJson(writer, value.followings_counter)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("background_url")
    nullableStringAdapter.toJson(writer, value.background_url)
    writer.name("user_relation")
    userRelationResultAdapter.toJson(writer, value.user_relation)
    writer.name("partner_data")
    nullablePartnerDataResultAdapter.toJson(writer, value.partner_data)
    writer.endObject()
  }
}
