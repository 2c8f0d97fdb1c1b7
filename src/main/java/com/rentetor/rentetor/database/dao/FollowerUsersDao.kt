/*
 * Keeps the follower list as FollowerUserEntity rows keyed by user id and reads it back joined to
 * UserEntity, in LiveData, blocking, suspend and Flow forms. Membership checks load the row for
 * one id and map it to whether it exists. Writes use insert-with-ignore, and the upsert methods
 * turn each ignored insert (id -1) into an update of sortCol and lastUpdated inside one
 * transaction. Every ordered read sorts by sortCol descending, with null counted as 0.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.database.model.FollowerUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

@Dao
abstract class FollowerUsersDao {
    /**
     * INSTR gives a case-sensitive substring test on username or identifier. For sortCol values 5,
     * null and -2, the null row sorts as 0 and lands between the other two.
     */
    @Query("SELECT UserEntity.* FROM UserEntity INNER JOIN FollowerUserEntity ON followeruser_userId = user_id WHERE (INSTR(user_username, :searchQuery) > 0 OR INSTR(user_identifier, :searchQuery) > 0) ORDER BY COALESCE(followeruser_sortCol, 0) DESC")
    abstract fun getAll(searchQuery: String = ""): LiveData<List<UserEntity>>

    /**
     * IS compares like = but also matches when either side is null. The row is exposed only as a
     * boolean, through isFollower.
     */
    @Query("SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (:userId)")
    protected abstract fun getByUserId(userId: Long): LiveData<FollowerUserEntity?>

    @Query("SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (:userId)")
    protected abstract fun getByUserIdSync(userId: Long): FollowerUserEntity?

    fun isFollower(userId: Long): LiveData<Boolean> =
        Lives.mapLives(getByUserId(userId)) { it != null }

    fun isFollowerSync(userId: Long): Boolean = getByUserIdSync(userId) != null

    /**
     * Returns the new row id, or -1 when a constraint conflict made SQLite skip the row. The
     * upsert methods rely on that -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(obj: FollowerUserEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(obj: List<FollowerUserEntity>): List<Long>

    /**
     * Only sortCol and lastUpdated change, so the other columns of an existing row keep their
     * stored values. A null sortCol is allowed and sorts as 0.
     */
    @Query("UPDATE FollowerUserEntity SET followeruser_sortCol = :sortCol, followeruser_lastUpdated = :lastUpdated WHERE followeruser_userId IS :userId")
    abstract fun update(userId: Long, sortCol: Long?, lastUpdated: Long)

    @Query("SELECT followeruser_userId FROM FollowerUserEntity ORDER BY COALESCE(followeruser_sortCol, 0) DESC")
    abstract fun getUserIds(): LiveData<List<Long>>

    /**
     * The insert and the fallback update commit together. For a row already stored for user 7, the
     * insert returns -1 and the update writes the new sortCol and lastUpdated.
     */
    @Transaction
    open fun upsert(obj: FollowerUserEntity) {
        val id = insertOrIgnore(obj)
        if (id == -1L) {
            update(
                userId = obj.userId,
                sortCol = obj.sortCol,
                lastUpdated = obj.lastUpdated,
            )
        }
    }

    @Transaction
    open fun upsert(objList: List<FollowerUserEntity>) {
        // Ids come back in the same order as objList, so index i of idList belongs to objList[i].
        // For ids [10, -1, 11], only the second object is updated.
        val idList = insertOrIgnore(objList)
        // An id of -1 means the row already existed, so it gets updated instead
        idList
            .mapIndexedNotNull { index, i ->
                if (i == -1L) objList[index] else null
            }
            .forEach { obj ->
                update(
                    userId = obj.userId,
                    sortCol = obj.sortCol,
                    lastUpdated = obj.lastUpdated,
                )
            }
    }

    @Query("DELETE FROM FollowerUserEntity WHERE followeruser_userId = :userId")
    abstract fun removeByUserId(userId: Long)

    @Query("DELETE FROM FollowerUserEntity WHERE followeruser_userId IN (:userIds)")
    abstract fun removeByUserId(userIds: List<Long>)

    @Query("DELETE FROM FollowerUserEntity")
    abstract fun removeAll()

    /**
     * The delete and the inserts run in one transaction, so a failing insert rolls the delete
     * back. If two entries in users conflict, IGNORE keeps the first.
     */
    @Transaction
    open fun replaceAll(users: List<FollowerUserEntity>) {
        removeAll()
        insertOrIgnore(users)
    }

    /**
     * The suspend variants below mirror the blocking ones, with the same -1 upsert rule and
     * transaction grouping.
     */
    @Query("SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (:userId)")
    protected abstract suspend fun getByUserIdSus(userId: Long): FollowerUserEntity?

    suspend fun isFollowerSus(userId: Long): Boolean = getByUserIdSus(userId) != null

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreSus(obj: FollowerUserEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrIgnoreSus(obj: List<FollowerUserEntity>): List<Long>

    @Query("UPDATE FollowerUserEntity SET followeruser_sortCol = :sortCol, followeruser_lastUpdated = :lastUpdated WHERE followeruser_userId IS :userId")
    abstract suspend fun updateSus(userId: Long, sortCol: Long?, lastUpdated: Long)

    @Transaction
    open suspend fun upsertSus(obj: FollowerUserEntity) {
        val id = insertOrIgnoreSus(obj)
        if (id == -1L) {
            updateSus(
                userId = obj.userId,
                sortCol = obj.sortCol, lastUpdated = obj.lastUpdated,
            )
        }
    }

    @Transaction
    open suspend fun upsertSus(objList: List<FollowerUserEntity>) {
        val idList = insertOrIgnoreSus(objList)
        // An id of -1 means the row already existed, so it gets updated instead
        idList
            .mapIndexedNotNull { index, i ->
                if (i == -1L) objList[index] else null
            }
            .forEach { obj ->
                updateSus(
                    userId = obj.userId,
                    sortCol = obj.sortCol, lastUpdated = obj.lastUpdated,
                )
            }
    }

    @Query("DELETE FROM FollowerUserEntity WHERE followeruser_userId IS :userId")
    abstract suspend fun removeByUserIdSus(userId: Long)

    @Query("DELETE FROM FollowerUserEntity WHERE followeruser_userId IN (:userIds)")
    abstract suspend fun removeByUserIdSus(userIds: List<Long>)

    @Query("DELETE FROM FollowerUserEntity")
    abstract suspend fun removeAllSus()

    @Transaction
    open suspend fun replaceAllSus(users: List<FollowerUserEntity>) {
        removeAllSus()
        insertOrIgnoreSus(users)
    }

    /**
     * Re-emits the row count whenever Room sees the FollowerUserEntity table change.
     */
    @Query("SELECT COUNT(*) FROM FollowerUserEntity")
    abstract fun getCount(): LiveData<Int>

    @Query("SELECT * FROM FollowerUserEntity WHERE followeruser_userId IS (:userId)")
    protected abstract fun getByUserIdFlow(userId: Long): Flow<FollowerUserEntity?>

    /**
     * Room re-queries on any change to the table, so this can emit the same boolean several times
     * in a row.
     */
    fun isFollowerFlow(userId: Long): Flow<Boolean> =
        getByUserIdFlow(userId).mapLatest { it != null }

    @Query("SELECT followeruser_userId FROM FollowerUserEntity ORDER BY COALESCE(followeruser_sortCol, 0) DESC")
    abstract fun getUserIdsFlow(): Flow<List<Long>>
}
