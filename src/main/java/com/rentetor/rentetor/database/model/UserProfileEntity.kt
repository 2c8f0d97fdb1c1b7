/*
 * Defines a Room table that holds a user profile as one row, with every column name starting with
 * userprofile_. Plain fields map to single columns. The nullable partner data and pending changes
 * are flattened by @Embedded into prefixed columns of the same row.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is uniqueKey, not id. It defaults to 0 and is not autoGenerate, so every profile
 * built with the default shares key 0 and the table can hold only one such row.
 */
@Entity
data class UserProfileEntity(
    @ColumnInfo(name = "userprofile_id") val id: Long,
    @ColumnInfo(name = "userprofile_validationStatus") val validationStatus: UserValidationStatusInfo,
    @ColumnInfo(name = "userprofile_avatarUrl") val avatarUrl: String?,
    @ColumnInfo(name = "userprofile_backgroundUrl") val backgroundUrl: String?,
    @ColumnInfo(name = "userprofile_username") val username: String,
    @ColumnInfo(name = "userprofile_type") val type: UserTypeInfo,
    @Embedded(prefix = "userprofile_partnerData_") val partnerData: PartnerDataInfo?,
    @ColumnInfo(name = "userprofile_identifier") val identifier: String,
    @ColumnInfo(name = "userprofile_isVerified") val isVerified: Boolean,
    @ColumnInfo(name = "userprofile_hasPendingVerification") val hasPendingVerification: Boolean,
    @Embedded(prefix = "userprofile_pendingProfileChanges_") val pendingProfileChanges: PendingProfileChangesInfo?,
    @ColumnInfo(name = "userprofile_country") val country: String?,
    @ColumnInfo(name = "userprofile_bio") val bio: String?,
    @ColumnInfo(name = "userprofile_email") val email: String?,
    @ColumnInfo(name = "userprofile_phone") val phone: String?,
    @ColumnInfo(name = "userprofile_birthdate") val birthdate: Long?,
    @ColumnInfo(name = "userprofile_lastLocalUpdate") val lastLocalUpdate: Long,
    @ColumnInfo(name = "userprofile_favoritesCounter") val favoritesCounter: Int,
    @ColumnInfo(name = "userprofile_friendsCounter") val friendsCounter: Int,
    @ColumnInfo(name = "userprofile_followersCounter") val followersCounter: Int,
    @ColumnInfo(name = "userprofile_followingCounter") val followingCounter: Int,
    @PrimaryKey @ColumnInfo(name = "userprofile_uniqueKey") val uniqueKey: Int = 0
) : EntityModel {

    // Stored through @Embedded, so its fields become columns such as
    // userprofile_pendingProfileChanges_username. When all of those columns read back as null,
    // Room gives a null pendingProfileChanges.
    data class PendingProfileChangesInfo(
        val username: String,
        val identifier: String,
        val partnerType: PartnerTypeInfo
    )
}
