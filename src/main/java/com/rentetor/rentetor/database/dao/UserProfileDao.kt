/*
 * Room access to the current_user table. No statement here has a WHERE clause, so every read takes
 * the table's first row and every update rewrites all rows. Reads come in LiveData, Flow, suspend
 * and blocking forms. Writes patch single fields or groups of fields, and some also store a
 * caller-given lastLocalUpdate. hasChangedProfileFields works as a flag:
 * updatePendingProfileChanges sets it to 1 while it writes the name fields, and
 * clearPendingProfileChanges resets it to 0. updateProfileChangesFields writes the same name
 * fields but leaves the flag alone.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.rentetor.rentetor.database.model.PartnerTypeInfo
import com.rentetor.rentetor.database.model.UserProfileEntity
import com.rentetor.rentetor.database.model.UserTypeInfo
import com.rentetor.rentetor.database.model.UserValidationStatusInfo
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserProfileDao : BaseDao<UserProfileEntity>() {

    /**
     * Emits null while the table is empty.
     */
    @Query("SELECT * FROM current_user")
    abstract fun getOrNull(): LiveData<UserProfileEntity>

    @Query("SELECT * FROM current_user")
    abstract fun getOrNullFlow(): Flow<UserProfileEntity?>

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM current_user")
    abstract suspend fun getSyncSus(): UserProfileEntity?

    @Transaction
    @Query("SELECT * FROM current_user")
    abstract fun getSync(): UserProfileEntity?

    @Query("UPDATE current_user SET avatar = :avatarUrl, lastLocalUpdate = :lastLocalUpdate")
    abstract suspend fun updateAvatarSus(avatarUrl: String?, lastLocalUpdate: Long)

    /**
     * Also stores the caller's lastLocalUpdate value, so every avatar change moves that field.
     */
    @Transaction
    @Query("UPDATE current_user SET avatar = :avatarUrl, lastLocalUpdate = :lastLocalUpdate")
    abstract fun updateAvatar(avatarUrl: String?, lastLocalUpdate: Long)

    @Query("UPDATE current_user SET background = :backgroundUrl, lastLocalUpdate = :lastLocalUpdate")
    abstract suspend fun updateBackgroundSus(backgroundUrl: String?, lastLocalUpdate: Long)

    /**
     * Also stores the caller's lastLocalUpdate value together with the background.
     */
    @Transaction
    @Query("UPDATE current_user SET background = :backgroundUrl, lastLocalUpdate = :lastLocalUpdate")
    abstract fun updateBackground(backgroundUrl: String?, lastLocalUpdate: Long)

    @Transaction
    @Query(
        """UPDATE current_user 
            SET lastName=:identifier, 
                username=:username, 
                country=:country, 
                bio=:bio, 
                phoneNumber=:phone, 
                birthdate=:birthdate, 
                lastLocalUpdate=:lastLocalUpdate, 
                hasWebPartnerPage=:partnerType
        """
    )
    /**
     * identifier is written to the lastName column and partnerType to hasWebPartnerPage. Passing
     * null for country, bio, phone or birthdate stores NULL rather than keeping the old value.
     */
    abstract suspend fun updateSus(
        identifier: String,
        username: String,
        country: String?,
        bio: String?,
        phone: String?,
        birthdate: Long?,
        lastLocalUpdate: Long,
        partnerType: PartnerTypeInfo?,
    )

    @Transaction
    @Query(
        """UPDATE current_user 
            SET lastName=:identifier, 
                username=:username,
                country=:country,
                bio=:bio,
                phoneNumber=:phone,
                birthdate=:birthdate,
                lastLocalUpdate=:lastLocalUpdate,
                hasWebPartnerPage=:partnerType
        """
    )
    /**
     * Blocking form of updateSus, with the same column mapping and the same rule that null
     * overwrites.
     */
    abstract fun update(
        identifier: String,
        username: String,
        country: String?,
        bio: String?,
        phone: String?,
        birthdate: Long?,
        lastLocalUpdate: Long,
        partnerType: PartnerTypeInfo?,
    )

    @Transaction
    @Query(
        """UPDATE current_user 
            SET lastName=:identifier, 
                username=:username,
                hasWebPartnerPage=:partnerType
        """
    )
    abstract fun updateProfileChangesFields(username: String, identifier: String, partnerType: PartnerTypeInfo)

    @Transaction
    @Query(
        """UPDATE current_user 
            SET lastName=:identifier, 
                username=:username,
                hasChangedProfileFields=1,
                hasWebPartnerPage=:partnerType
        """
    )
    abstract fun updatePendingProfileChanges(username: String, identifier: String, partnerType: PartnerTypeInfo)

    /**
     * Resets only the flag. The names written by updatePendingProfileChanges stay.
     */
    @Transaction
    @Query("UPDATE current_user SET hasChangedProfileFields=0")
    abstract fun clearPendingProfileChanges()

    /**
     * isVerified goes to type_is_verified here, not to the isVerified column that updateIsVerified
     * writes. A null partnerType clears hasWebPartnerPage.
     */
    @Transaction
    @Query("UPDATE current_user SET userType=:type, type_is_verified=:isVerified, hasWebPartnerPage=:partnerType")
    abstract fun updateType(type: UserTypeInfo, isVerified: Boolean, partnerType: PartnerTypeInfo?)

    @Transaction
    @Query("UPDATE current_user SET isVerified=:isVerified")
    abstract fun updateIsVerified(isVerified: Boolean)

    /**
     * This write and the remaining ones below leave lastLocalUpdate unchanged.
     */
    @Query("UPDATE current_user SET validationStatus=:validationStatus")
    abstract fun updateValidationStatus(validationStatus: UserValidationStatusInfo)

    @Query("UPDATE current_user SET hasPendingPhoneNumberVerification=:value")
    abstract fun updateHasPendingVerification(value: Boolean)

    @Query("UPDATE current_user SET email=:email")
    abstract fun updateEmail(email: String)
}
