package com.rentetor.rentetor.database.model

/**
 * As a data class, equals, hashCode and copy() cover every field, including uniqueKey, which is 0
 * unless supplied.
 */
data class UserProfileEntity(
    val id: Long,
    val validationStatus: UserValidationStatusInfo,
    val avatarUrl: String?,
    val backgroundUrl: String?,
    val username: String,
    val type: UserTypeInfo,
    val partnerData: PartnerDataInfo?,
    val identifier: String,
    val isVerified: Boolean,
    val hasPendingVerification: Boolean,
    val pendingProfileChanges: PendingProfileChangesInfo?,
    val country: String?,
    val bio: String?,
    val email: String?,
    val phone: String?,
    val birthdate: Long?,
    val lastLocalUpdate: Long,
    val favoritesCounter: Int,
    val friendsCounter: Int,
    val followersCounter: Int,
    val followingCounter: Int,
    val uniqueKey: Int = 0
) : EntityModel {

    /**
     * Held as nullable on the profile, so readers must handle its absence.
     */
    data class PendingProfileChangesInfo(
        val username: String,
        val identifier: String,
        val partnerType: PartnerTypeInfo
    )
}
