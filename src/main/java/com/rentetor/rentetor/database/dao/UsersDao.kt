/*
 * Stores and reads user rows through Room: lookups by local id or qbUserId, name searches filtered
 * by type, column-level updates, deletes, and reads of users joined to relation rows. Most reads
 * come in several forms: a blocking call, a suspend call, or a LiveData or Flow that Room
 * refreshes when the queried table changes. Callers pick the form that fits their thread. The two
 * deleteStaleVerified methods run the verified-id read and the id-list delete inside one
 * transaction. Together these prune verified users who are missing from a fresh id list.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.rentetor.rentetor.database.model.PartnerTypeInfo
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserTypeInfo
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UsersDao : BaseDao<UserEntity>() {

    @Query(
        """
        SELECT * FROM users WHERE id = :userId
    """
    )
    /**
     * Blocks the calling thread and returns null when no row has this id, so it must run off the
     * main thread.
     */
    abstract fun getUserSync(userId: Long): UserEntity?

    @Query(
        """
        SELECT * FROM users WHERE id = :userId
    """
    )
    abstract fun getUser(userId: Long): LiveData<UserEntity?>

    @Query(
        """
        SELECT * FROM users WHERE id = :userId
    """
    )
    abstract fun getUserFlow(userId: Long): Flow<UserEntity?>

    @Query(
        """
        SELECT * FROM users WHERE qbUserId = :qbUserId
    """
    )
    /**
     * Returns null when no row carries this qbUserId.
     */
    abstract suspend fun getUserByQuickBloxIdSync(qbUserId: Int): UserEntity?

    @Query(
        """
        SELECT * FROM users WHERE type = :type
        AND (:searchQuery IS NULL OR firstName LIKE '%' || :searchQuery || '%' OR lastName LIKE '%' || :searchQuery || '%')
        GROUP BY id
        ORDER BY firstName, lastName ASC
    """
    )
    /**
     * The search is a substring match on either name, so "an" matches both "Anna" and "Ryan";
     * results are sorted by first name, then last name.
     */
    abstract fun getAll(searchQuery: String, type: UserTypeInfo): LiveData<List<UserEntity>>

    @Query(
        """
        SELECT * FROM users WHERE type LIKE 'partner'
        AND (:searchQuery IS NULL OR firstName LIKE '%' || :searchQuery || '%' OR lastName LIKE '%' || :searchQuery || '%')
        GROUP BY id
        ORDER BY firstName, lastName ASC
    """
    )
    /**
     * Runs the same name search as getAll, with the type fixed to partner.
     */
    abstract fun getAllPartners(searchQuery: String): LiveData<List<UserEntity>>

    @Query(
        """
        SELECT id FROM users WHERE isVerified = 1
    """
    )
    abstract fun getVerifiedUserIdsSync(): List<Long>

    @Query(
        """
        SELECT id FROM users WHERE isVerified = 1
    """
    )
    abstract suspend fun getVerifiedUserIdsSus(): List<Long>

    @Query(
        """
        DELETE FROM users WHERE id IN (:userIds)
    """
    )
    abstract fun deleteAllUserIds(userIds: List<Long>)

    /**
     * Runs the read and the delete in one transaction, so no row can change its verified state
     * between them. Example: stored verified ids [1, 2, 3] and newUserIds [2, 3, 4] give [1] to
     * delete, and id 4 is not added. An empty newUserIds deletes every verified user.
     */
    @Transaction
    open fun deleteStaleVerifiedUsers(newUserIds: List<Long>) {
        val oldUserIds = getVerifiedUserIdsSync()
        val unmatchUserIds = oldUserIds - newUserIds
        deleteAllUserIds(unmatchUserIds)
    }

    @Query(
        """
        DELETE FROM users WHERE id IN (:userIds)
    """
    )
    abstract suspend fun deleteAllUserIdsSus(userIds: List<Long>)

    @Transaction
    open suspend fun deleteStaleVerifiedUsersSus(newUserIds: List<Long>) {
        val oldUserIds = getVerifiedUserIdsSus()
        val unmatchUserIds = oldUserIds - newUserIds
        deleteAllUserIdsSus(unmatchUserIds)
    }

    // A null type selects the ids of all users
    @Query(
        """
        SELECT id FROM users WHERE (:type IS NULL OR type = :type)
    """
    )
    abstract fun getUserIds(type: UserTypeInfo? = null): LiveData<List<Long>>

    @Query(
        """
        SELECT id FROM users WHERE (:type IS NULL OR type = :type)
    """
    )
    abstract suspend fun getUserIdsSus(type: UserTypeInfo? = null): List<Long>

    @Query(
        """
        UPDATE users SET type = :type, isVerified = :isVerified, partnerType = :partnerType WHERE id = :userId
    """
    )
    /**
     * Writes type, verification and partnerType together; passing null for partnerType stores null
     * in that column.
     */
    abstract fun updateType(
        userId: Long,
        type: UserTypeInfo,
        isVerified: Boolean,
        partnerType: PartnerTypeInfo?
    )

    @Query(
        """
        UPDATE users SET isVerified = :isVerified WHERE id = :userId
    """
    )
    abstract fun updateIsVerified(userId: Long, isVerified: Boolean)

    @Query(
        """
        UPDATE users SET avatarUrl = :avatarUrl WHERE id = :userId
    """
    )
    abstract fun updateAvatar(userId: Long, avatarUrl: String?)

    @Query(
        """
        UPDATE users SET avatarUrl = :avatarUrl WHERE id = :userId
    """
    )
    abstract suspend fun updateAvatarSus(userId: Long, avatarUrl: String?)

    @Query(
        """
        UPDATE users SET backgroundUrl = :backgroundUrl WHERE id = :userId
    """
    )
    abstract fun updateBackground(userId: Long, backgroundUrl: String?)

    @Query(
        """
        UPDATE users SET backgroundUrl = :backgroundUrl WHERE id = :userId
    """
    )
    abstract suspend fun updateBackgroundSus(userId: Long, backgroundUrl: String?)

    @Query(
        """
        UPDATE users
        SET username = :username,
            identifier = :identifier,
            partnerType = :partnerType
        WHERE id = :userId
    """
    )
    /**
     * Only these three columns change; other fields of the row keep their values.
     */
    abstract fun updateProfileChangesFields(
        userId: Long,
        username: String,
        identifier: String,
        partnerType: PartnerTypeInfo
    )

    @Query(
        """
        DELETE FROM users WHERE id = :userId
    """
    )
    abstract fun delete(userId: Long)

    @Query(
        """
        SELECT * FROM users WHERE type LIKE 'partner'
        AND (:searchQuery IS NULL OR firstName LIKE '%' || :searchQuery || '%' OR lastName LIKE '%' || :searchQuery || '%')
        GROUP BY id
        ORDER BY firstName, lastName ASC
    """
    )
    /**
     * Unlike getAllPartners, the query may be null, and then every partner row is emitted.
     */
    abstract fun getAllPartnersSus(searchQuery: String?): Flow<List<UserEntity>>

    /**
     * Returns users that have a relation row with the given relation value; a user with several
     * matching relation rows appears once per row.
     */
    @Query("SELECT userentity.* FROM userentity INNER JOIN userrelationentity ON userrelationentity.userrelation_userId = userentity.user_id WHERE userrelationentity.userrelation_relation = :relation")
    protected abstract fun getAllByRelation(relation: UserRelationInfo): LiveData<List<UserEntity>>

    @Query("SELECT userentity.* FROM userentity INNER JOIN userrelationentity ON userrelationentity.userrelation_userId = userentity.user_id WHERE userrelationentity.userrelation_relation = :relation")
    protected abstract fun getAllByRelationFlow(relation: UserRelationInfo): Flow<List<UserEntity>>

    /**
     * The users we blocked, as their relation rows say.
     */
    fun getBlockedUsers(): LiveData<List<UserEntity>> = getAllByRelation(UserRelationInfo.BLOCKED)

    /**
     * Flow form of getBlockedUsers for coroutine collectors.
     */
    fun getBlockedUsersFlow(): Flow<List<UserEntity>> = getAllByRelationFlow(UserRelationInfo.BLOCKED)
}
