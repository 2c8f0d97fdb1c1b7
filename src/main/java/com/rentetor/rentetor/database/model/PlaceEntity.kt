/*
 * Defines the Room table that stores one place per row, holding both summary fields and detail
 * fields such as contact data, menus, opening hours and payment methods. Every column name carries
 * the "place_" prefix, so the names stay distinct from other entities' columns when rows are read
 * together in one query. The list, set and custom-type columns can only be stored if type
 * converters for them are registered on the database. The class implements EntityModel.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PlaceEntity(
    @PrimaryKey @ColumnInfo(name = "place_id") val id: Long,
    @ColumnInfo(name = "place_placeId") val placeId: String,
    @ColumnInfo(name = "place_rank") val rank: Long?,
    @ColumnInfo(name = "place_name") val name: String,
    @ColumnInfo(name = "place_name_ASCII") val name_ASCII: String,
    @ColumnInfo(name = "place_vicinity") val vicinity: String?,
    @ColumnInfo(name = "place_city") val city: String?,
    @ColumnInfo(name = "place_country") val country: String?,
    @ColumnInfo(name = "place_latitude") val latitude: Double,
    @ColumnInfo(name = "place_longitude") val longitude: Double,
    @ColumnInfo(name = "place_types") val types: List<PlacePrimaryTypeInfo>,
    @ColumnInfo(name = "place_placeTypes") val placeTypes: List<String>,
    @ColumnInfo(name = "place_imageUrl") val imageUrl: String?,
    @ColumnInfo(name = "place_features") val features: Set<String>,
    @ColumnInfo(name = "place_isFriendsFavorite") val isFriendsFavorite: Boolean,
    @ColumnInfo(name = "place_isRentetorPlace") val isRentetorPlace: Boolean,
    @ColumnInfo(name = "place_friendsIdsThatFavorited") val friendsIdsThatFavorited: List<Long>,
    @ColumnInfo(name = "place_totalFavorites") val totalFavorites: Int,
    @ColumnInfo(name = "place_first3CommunityFavoriteUserAvatars") val first3CommunityFavoriteUserAvatars: List<UserAvatarInfo>?,
    @ColumnInfo(name = "place_isComplete") val isComplete: Boolean,
    @ColumnInfo(name = "place_b2bPlan") val b2bPlan: PlaceB2bPlanInfo,
    @Embedded(prefix = "place_guestMessage_") val guestMessage: GuestMessageInfo?,
    @ColumnInfo(name = "place_formattedAddress") val formattedAddress: String?,
    @ColumnInfo(name = "place_phone") val phone: String?,
    @ColumnInfo(name = "place_website") val website: String?,
    @ColumnInfo(name = "place_commentId") val commentId: Long?,
    @ColumnInfo(name = "place_comment") val comment: String?,
    @ColumnInfo(name = "place_photos") val photos: List<String>?,
    @ColumnInfo(name = "place_openingHours") val openingHours: OpeningHoursInfo?,
    @ColumnInfo(name = "place_email") val email: String?,
    @ColumnInfo(name = "place_bookNowUrl") val bookNowUrl: String?,
    @ColumnInfo(name = "place_descriptionSummary") val descriptionSummary: String?,
    @ColumnInfo(name = "place_descriptionFull") val descriptionFull: String?,
    @ColumnInfo(name = "place_services") val services: PlaceServicesInfo?,
    @ColumnInfo(name = "place_menuUrls") val menuUrls: List<String>?,
    @ColumnInfo(name = "place_menuExternal") val menuExternal: String?,
    @ColumnInfo(name = "place_guestFeedback") val guestFeedback: List<String>?,
    @ColumnInfo(name = "place_friendsExperiences") val friendsExperiences: List<FriendExperienceInfo>?,
    // Payment Methods
    @ColumnInfo(name = "place_paymentMethods") val paymentMethods: List<PaymentMethodInfo>?
) : EntityModel
