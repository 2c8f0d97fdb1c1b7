/*
 * Lets Room store enum, list, object, set and Uri values as text columns and rebuild them when
 * rows are read. Each enum is written as its tag and read back by searching that enum's constants
 * for the matching tag. Objects and lists are written as JSON through one lazily built Moshi
 * instance that every JSON converter here shares. The nullable converter pairs keep SQL NULL as
 * Kotlin null in both directions, and the nested Query object holds converters that only turn
 * values into strings and have no reverse here.
 */
package com.rentetor.rentetor.database.mapper

import android.net.Uri
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rentetor.rentetor.database.model.ChatMessageTypeInfo
import com.rentetor.rentetor.database.model.ChatRoomTypeInfo
import com.rentetor.rentetor.database.model.FriendExperienceInfo
import com.rentetor.rentetor.database.model.NotificationEventTypeInfo
import com.rentetor.rentetor.database.model.OpeningHoursInfo
import com.rentetor.rentetor.database.model.PartnerTypeInfo
import com.rentetor.rentetor.database.model.PaymentMethodInfo
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo
import com.rentetor.rentetor.database.model.PlaceOrderingInfo
import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo
import com.rentetor.rentetor.database.model.PlaceServicesInfo
import com.rentetor.rentetor.database.model.PlaceRentetorTypeInfo
import com.rentetor.rentetor.database.model.UserAvatarInfo
import com.rentetor.rentetor.database.model.UserMentionInfo
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserTypeInfo
import com.rentetor.rentetor.database.model.UserValidationStatusInfo
import com.rentetor.rentetor.network.mapper.MoshiFactory

object RoomTypeConverters {

    /**
     * The instance is built on the first JSON conversion and then reused by every JSON converter
     * below. The tag and Uri converters never touch it, and `lazy` uses its synchronized default,
     * so concurrent first calls still build a single instance.
     */
    private val moshi: Moshi by lazy { MoshiFactory.build() }

    // region type to tag converters
    @TypeConverter
    @JvmStatic
    fun fromChatRoomTypeEntityToTag(type: ChatRoomTypeInfo): String = type.tag

    /**
     * `first` throws NoSuchElementException when no constant has the stored tag, so a row holding
     * a tag that is not among this enum's constants fails on read. `values()` returns a fresh
     * array on each call, and the search is linear over the constants.
     */
    @TypeConverter
    @JvmStatic
    fun fromTagToChatRoomTypeEntity(tag: String): ChatRoomTypeInfo =
        ChatRoomTypeInfo.values().first { it.tag == tag }

    @TypeConverter
    @JvmStatic
    fun fromPlacePrimaryTypeEntityToTag(type: PlacePrimaryTypeInfo): String = type.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToPlacePrimaryTypeEntity(tag: String): PlacePrimaryTypeInfo =
        PlacePrimaryTypeInfo.values().first { it.tag == tag }

    /**
     * In this nullable pair, a NULL column stays null. A non-null tag that matches no constant
     * still throws in the reverse converter below.
     */
    @TypeConverter
    @JvmStatic
    fun fromPartnerTypeInfoToTag(type: PartnerTypeInfo?): String? = type?.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToPartnerTypeInfo(tag: String?): PartnerTypeInfo? = tag?.let { t ->
        PartnerTypeInfo.values().first { it.tag == t }
    }

    @TypeConverter
    @JvmStatic
    fun fromPlaceB2bPlanInfoToTag(type: PlaceB2bPlanInfo): String = type.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToPlaceB2bPlanInfo(tag: String): PlaceB2bPlanInfo =
        PlaceB2bPlanInfo.values().first { it.tag == tag }

    @TypeConverter
    @JvmStatic
    fun fromPlaceRentetorTypeEntityToTag(type: PlaceRentetorTypeInfo): String = type.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToPlaceRentetorTypeEntity(tag: String): PlaceRentetorTypeInfo =
        PlaceRentetorTypeInfo.values().first { it.tag == tag }

    @TypeConverter
    @JvmStatic
    fun fromChatMessageTypeInfoToTag(type: ChatMessageTypeInfo): String = type.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToChatMessageTypeInfo(tag: String): ChatMessageTypeInfo =
        ChatMessageTypeInfo.values().first { it.tag == tag }

    @TypeConverter
    @JvmStatic
    fun fromUserTypeEntityToTag(type: UserTypeInfo?): String? = type?.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToUserTypeEntity(tag: String?): UserTypeInfo? = tag?.let { t ->
        UserTypeInfo.values().first { it.tag == t }
    }

    @TypeConverter
    @JvmStatic
    fun fromUserRelationInfoToTag(type: UserRelationInfo?): String? = type?.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToUserRelationInfo(tag: String?): UserRelationInfo? = tag?.let { t ->
        UserRelationInfo.values().first { it.tag == t }
    }

    @TypeConverter
    @JvmStatic
    fun fromUserValidationStatusEntityToTag(type: UserValidationStatusInfo?): String? = type?.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToUserValidationStatusEntity(tag: String?): UserValidationStatusInfo? = tag?.let { t ->
        UserValidationStatusInfo.values().first { it.tag == t }
    }

    @TypeConverter
    @JvmStatic
    fun fromNotificationEventTypeInfoToTag(type: NotificationEventTypeInfo?): String? = type?.tag

    @TypeConverter
    @JvmStatic
    fun fromTagToNotificationEventTypeInfo(tag: String?): NotificationEventTypeInfo? = tag?.let { t ->
        NotificationEventTypeInfo.values().first { it.tag == t }
    }

    // endregion type to tag converters

    // region full object conversions
    @TypeConverter
    @JvmStatic
    fun fromOpeningHoursInfoToJson(type: OpeningHoursInfo?): String? = type?.let {
        val adapter: JsonAdapter<OpeningHoursInfo> = moshi.adapter(OpeningHoursInfo::class.java)
        adapter.toJson(it)
    }

    @TypeConverter
    @JvmStatic
    fun fromListOfFriendExperiencesInfoToJson(types: List<FriendExperienceInfo>?): String? = types?.let {
        // The element type must be given at runtime because of generic erasure. With only
        // List::class.java, Moshi would not know that the elements are FriendExperienceInfo.
        val type = Types.newParameterizedType(
            List::class.java,
            FriendExperienceInfo::class.java
        )
        val adapter: JsonAdapter<List<FriendExperienceInfo>> = moshi.adapter(type)
        adapter.toJson(types)
    }

    @TypeConverter
    @JvmStatic
    fun toJsonToListOfFriendExperiencesInfo(json: String?): List<FriendExperienceInfo>? = json?.let {
        val type = Types.newParameterizedType(
            List::class.java,
            FriendExperienceInfo::class.java
        )
        val adapter: JsonAdapter<List<FriendExperienceInfo>> = moshi.adapter(type)
        // fromJson returns null only when the stored text is the JSON literal null, and that case
        // becomes an empty list. Any non-null column therefore reads back as a non-null list,
        // while malformed JSON makes fromJson throw.
        adapter.fromJson(it) ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun fromJsonToOpeningHoursInfo(json: String?): OpeningHoursInfo? = json?.let {
        val adapter: JsonAdapter<OpeningHoursInfo> = moshi.adapter(OpeningHoursInfo::class.java)
        // When the stored text is the JSON literal null, fromJson returns null and `!!` throws a
        // NullPointerException. A NULL column is different: it never reaches this line because
        // `json?.let` returns null first.
        adapter.fromJson(it)!!
    }

    @TypeConverter
    @JvmStatic
    fun fromListOfPaymentMethodInfoToJson(types: List<PaymentMethodInfo>?): String? = types?.let {
        val type = Types.newParameterizedType(
            List::class.java,
            PaymentMethodInfo::class.java
        )
        val adapter: JsonAdapter<List<PaymentMethodInfo>> = moshi.adapter(type)
        adapter.toJson(types)
    }

    @TypeConverter
    @JvmStatic
    fun fromJsonToListOfPaymentMethodInfo(json: String?): List<PaymentMethodInfo>? = json?.let {
        val type = Types.newParameterizedType(List::class.java, PaymentMethodInfo::class.java)
        val adapter: JsonAdapter<List<PaymentMethodInfo>> = moshi.adapter(type)
        // This converter has no empty-list fallback, so the JSON literal null reads back as a null
        // list. The friend-experience and string list readers return an empty list for the same
        // input.
        adapter.fromJson(it)
    }
    // endregion full object conversions

    @TypeConverter
    @JvmStatic
    fun fromListOfStringsToJson(strings: List<String>?): String? = strings?.let {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
        adapter.toJson(strings)
    }

    @TypeConverter
    @JvmStatic
    fun toJsonToListOfStrings(json: String?): List<String>? = json?.let {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
        adapter.fromJson(it) ?: emptyList()
    }

    /**
     * Both parameter and result are non-nullable, so this pair has no NULL passthrough. The reader
     * below still maps a stored JSON null to an empty list.
     */
    @TypeConverter
    @JvmStatic
    fun fromListOfUserMentionInfosToJson(strings: List<UserMentionInfo>): String {
        val type = Types.newParameterizedType(List::class.java, UserMentionInfo::class.java)
        val adapter: JsonAdapter<List<UserMentionInfo>> = moshi.adapter(type)
        return adapter.toJson(strings)
    }

    @TypeConverter
    @JvmStatic
    fun toJsonToListOfUserMentionInfos(json: String): List<UserMentionInfo> {
        val type = Types.newParameterizedType(List::class.java, UserMentionInfo::class.java)
        val adapter: JsonAdapter<List<UserMentionInfo>> = moshi.adapter(type)
        return adapter.fromJson(json) ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun fromListOfUserAvatarResultsToJson(strings: List<UserAvatarInfo>?): String? = strings?.let {
        val type = Types.newParameterizedType(List::class.java, UserAvatarInfo::class.java)
        val adapter: JsonAdapter<List<UserAvatarInfo>> = moshi.adapter(type)
        adapter.toJson(strings)
    }

    @TypeConverter
    @JvmStatic
    fun toJsonToListOfUserAvatarResults(json: String?): List<UserAvatarInfo>? = json?.let {
        val type = Types.newParameterizedType(List::class.java, UserAvatarInfo::class.java)
        val adapter: JsonAdapter<List<UserAvatarInfo>> = moshi.adapter(type)
        adapter.fromJson(it) ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun fromPlaceServicesInfoToJson(services: PlaceServicesInfo?): String? =
        services?.let { moshi.adapter(PlaceServicesInfo::class.java).toJson(it) }

    @TypeConverter
    @JvmStatic
    fun toJsonToPlaceServicesInfo(json: String?): PlaceServicesInfo? = json?.let { moshi.adapter(PlaceServicesInfo::class.java).fromJson(it) }

    @TypeConverter
    @JvmStatic
    fun fromListOfLongsToJson(longs: List<Long>?): String? = longs?.let {
        // javaObjectType gives the boxed java.lang.Long. Long::class.java would be the primitive
        // long, and a List's element type has to be a reference type.
        val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val adapter: JsonAdapter<List<Long>> = moshi.adapter(type)
        adapter.toJson(longs)
    }

    @TypeConverter
    @JvmStatic
    fun toJsonToListOfLongs(json: String?): List<Long>? = json?.let {
        val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val adapter: JsonAdapter<List<Long>> = moshi.adapter(type)
        adapter.fromJson(it) ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun fromListOfIntsToJson(longs: List<Int>?): String? = longs?.let {
        // This uses the same boxing as the Long list: Int::class.javaObjectType is
        // java.lang.Integer, while Int::class.java would be the primitive int.
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(type)
        adapter.toJson(longs)
    }

    @TypeConverter
    @JvmStatic
    fun toJsonToListOfInts(json: String?): List<Int>? = json?.let {
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(type)
        adapter.fromJson(it) ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun fromListOfPlaceRentetorTypeEntitiesToJson(types: List<PlaceRentetorTypeInfo>): String {
        // Each element is written by Moshi's adapter for the enum, not by the tag converters
        // above. The JSON therefore holds whatever that adapter emits for each constant, which
        // need not be the constant's tag.
        val type =
            Types.newParameterizedType(List::class.java, PlaceRentetorTypeInfo::class.java)
        val adapter: JsonAdapter<List<PlaceRentetorTypeInfo>> = moshi.adapter(type)
        return adapter.toJson(types)
    }

    @TypeConverter
    @JvmStatic
    fun fromJsonToListOfPlaceRentetorTypeEntities(json: String): List<PlaceRentetorTypeInfo> {
        val type =
            Types.newParameterizedType(List::class.java, PlaceRentetorTypeInfo::class.java)
        val adapter: JsonAdapter<List<PlaceRentetorTypeInfo>> = moshi.adapter(type)
        // A stored JSON null reads back as an empty list, and an element value that the enum
        // adapter does not recognise makes fromJson throw.
        return adapter.fromJson(json) ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun fromListOfPlacePrimaryTypesEntitiesToJson(types: List<PlacePrimaryTypeInfo>): String {
        val type =
            Types.newParameterizedType(List::class.java, PlacePrimaryTypeInfo::class.java)
        val adapter: JsonAdapter<List<PlacePrimaryTypeInfo>> = moshi.adapter(type)
        return adapter.toJson(types)
    }

    @TypeConverter
    @JvmStatic
    fun fromJsonToListOfPlacePrimaryTypesEntities(json: String): List<PlacePrimaryTypeInfo> {
        val type =
            Types.newParameterizedType(List::class.java, PlacePrimaryTypeInfo::class.java)
        val adapter: JsonAdapter<List<PlacePrimaryTypeInfo>> = moshi.adapter(type)
        return adapter.fromJson(json) ?: emptyList()
    }

    /**
     * Elements are joined with single spaces in the set's iteration order, for example {"wifi",
     * "bar"} becomes "wifi bar".
     */
    @TypeConverter
    @JvmStatic
    fun fromSetOfStringsToJson(types: Set<String>): String = types.joinToString(" ")

    /**
     * The space is the separator, so an element containing a space comes back as several elements,
     * and duplicates collapse. An empty set is stored as "" and reads back empty.
     */
    @TypeConverter
    @JvmStatic
    fun fromJsonToSetOfStrings(json: String): Set<String> = json.split(" ").filter { it.isNotEmpty() }.toSet()

    /**
     * These converters only turn values into strings and have no matching reverse converters in
     * this object.
     */
    object Query {

        @TypeConverter
        @JvmStatic
        fun fromPlaceOrderingToTag(type: PlaceOrderingInfo?): String? = type?.tag

        // A null type maps to "" instead of null, so the result is never null. For example, null
        // gives "" and a constant gives its tag.
        @TypeConverter
        @JvmStatic
        fun fromPlacePrimaryTypeToTag(type: PlacePrimaryTypeInfo?): String = type?.tag ?: ""

        @TypeConverter
        @JvmStatic
        fun fromPlaceRentetorTypeToTag(type: PlaceRentetorTypeInfo?): String = type?.tag ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun fromStringToUri(uri: String?): Uri? =
        uri?.let { Uri.parse(it) }

    @TypeConverter
    @JvmStatic
    fun fromUriToString(uri: Uri?): String? =
        uri?.let { it.toString() }

    object FullObjectConversion
}
