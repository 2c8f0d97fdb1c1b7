package com.rentetor.rentetor.database.model

/**
 * Being a data class, equality and hashCode compare every property, lists and sets included, so
 * two instances with the same id but different favorites or photos are unequal. Non-null fields
 * such as types, features and b2bPlan must always be supplied.
 */
data class PlaceEntity(
    override val id: Long,
    val placeId: String,
    val rank: Long?,
    val name: String,
    val name_ASCII: String,
    val vicinity: String?,
    val city: String?,
    val country: String?,
    val latitude: Double,
    val longitude: Double,
    val types: List<PlacePrimaryTypeInfo>,
    val placeTypes: List<String>,
    val imageUrl: String?,
    val features: Set<String>,
    val isFriendsFavorite: Boolean,
    val isRentetorPlace: Boolean,
    val friendsIdsThatFavorited: List<Long>,
    val totalFavorites: Int,
    val first3CommunityFavoriteUserAvatars: List<UserAvatarInfo>?,
    val isComplete: Boolean,
    val b2bPlan: PlaceB2bPlanInfo,
    val guestMessage: GuestMessageInfo?,
    val formattedAddress: String?,
    val phone: String?,
    val website: String?,
    val commentId: Long?,
    val comment: String?,
    val photos: List<String>?,
    val openingHours: OpeningHoursInfo?,
    val email: String?,
    val bookNowUrl: String?,
    val descriptionSummary: String?,
    val descriptionFull: String?,
    val services: PlaceServicesInfo?,
    val menuUrls: List<String>?,
    val menuExternal: String?,
    val guestFeedback: List<String>?,
    val friendsExperiences: List<FriendExperienceInfo>?,
    // Payment Methods
    val paymentMethods: List<PaymentMethodInfo>?
) : EntityModel
