/*
 * Stores and queries the set of followed users as FollowedUserEntity rows keyed by
 * followeduser_userId. Most operations come in a blocking form and a suspend form, and some reads
 * also come as LiveData or Flow. Upserts try an insert that ignores conflicts and then update the
 * rows it skipped, while replaceAll deletes every row and then inserts. The userId lookups stay
 * protected and are exposed only as isFollowed booleans, while getAll joins to UserEntity to
 * return a filtered list of profiles.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.database.model.FollowedUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

@Dao
public abstract class FollowedUsersDao {
    @Query("DELETE FROM FollowedUserEntity")
    public abstract fun removeAll()

    @Query("DELETE FROM FollowedUserEntity")
    public abstract suspend fun removeAllSus()

    /**
     * With IGNORE, a row that conflicts with an existing key is not written and its returned rowid
     * is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract fun insertOrIgnore(obj: FollowedUserEntity): Long

    /**
     * The returned ids line up with the input by index, which is how the list upsert finds the
     * entries to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract fun insertOrIgnore(obj: List<FollowedUserEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract suspend fun insertOrIgnoreSus(obj: FollowedUserEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract suspend fun insertOrIgnoreSus(obj: List<FollowedUserEntity>): List<Long>

    /**
     * LIMIT 1 caps the read at one row, and callers only test it for null.
     */
    @Query("SELECT * FROM FollowedUserEntity WHERE followeduser_userId = :userId LIMIT 1")
    protected abstract fun getByUserId(userId: Long): LiveData<FollowedUserEntity?>

    @Query("SELECT * FROM FollowedUserEntity WHERE followeduser_userId = :userId LIMIT 1")
    protected abstract fun getByUserIdSync(userId: Long): FollowedUserEntity?

    @Query("SELECT * FROM FollowedUserEntity WHERE followeduser_userId = :userId LIMIT 1")
    protected abstract suspend fun getByUserIdSus(userId: Long): FollowedUserEntity?

    @Query("SELECT * FROM FollowedUserEntity WHERE followeduser_userId = :userId LIMIT 1")
    protected abstract fun getByUserIdFlow(userId: Long): Flow<FollowedUserEntity?>

    /**
     * An empty searchQuery skips the name match and returns every followed user. DISTINCT drops
     * repeats the joins could produce. Rows with a null sortCol sort first.
     */
    @Query(
        "SELECT DISTINCT UserEntity.* FROM UserEntity INNER JOIN FollowedUserEntity" +
                " ON followeduser_userId = user_id" +
                " WHERE (:searchQuery = '' OR user_username_ASCII LIKE '%' || :searchQuery || '%')" +
                " ORDER BY followeduser_sortCol"
    )
    /**
     * A match is a substring of the ASCII username column, so searchQuery "ann" matches "Joanna".
     * A % or _ in searchQuery also acts as a LIKE wildcard because it is not escaped.
     */
    public abstract fun getAll(searchQuery: String = ""): LiveData<List<UserEntity>>

    /**
     * These ids come in the same order as getAll, so ids with a null sortCol come first.
     */
    @Query("SELECT followeduser_userId FROM FollowedUserEntity ORDER BY followeduser_sortCol ASC")
    public abstract fun getUserIds(): LiveData<List<Long>>

    @Query("SELECT followeduser_userId FROM FollowedUserEntity ORDER BY followeduser_sortCol ASC")
    public abstract fun getUserIdsFlow(): Flow<List<Long>>

    @Query("SELECT count() FROM FollowedUserEntity")
    public abstract fun getCount(): LiveData<Int>

    /**
     * Only sortCol and lastUpdated change, and sortCol may be set to null. A userId with no row is
     * left untouched.
     */
    @Query("UPDATE FollowedUserEntity SET followeduser_sortCol = :sortCol, followeduser_lastUpdated = :lastUpdated WHERE followeduser_userId = :userId")
    public abstract fun update(userId: Long, sortCol: Long?, lastUpdated: Long)

    @Query("UPDATE FollowedUserEntity SET followeduser_sortCol = :sortCol, followeduser_lastUpdated = :lastUpdated WHERE followeduser_userId = :userId")
    public abstract suspend fun updateSus(userId: Long, sortCol: Long?, lastUpdated: Long)

    // insertOrIgnore returns -1 for rows that already exist; those get updated instead
    @Transaction
    public open fun upsert(obj: FollowedUserEntity) {
        if (insertOrIgnore(obj) == -1L) {
            update(obj.userId, obj.sortCol, obj.lastUpdated)
        }
    }

    /**
     * The whole batch of inserts and updates commits or fails together.
     */
    @Transaction
    public open fun upsert(objList: List<FollowedUserEntity>) {
        // For input [a, b, c] with returned ids [5, -1, 7], only b is kept and then updated.
        insertOrIgnore(objList).mapIndexedNotNull { i, id ->
            if (id == -1L) objList[i] else null
        }.forEach {
            update(it.userId, it.sortCol, it.lastUpdated)
        }
    }

    @Transaction
    public open suspend fun upsertSus(obj: FollowedUserEntity) {
        if (insertOrIgnoreSus(obj) == -1L) {
            updateSus(obj.userId, obj.sortCol, obj.lastUpdated)
        }
    }

    /**
     * Works like the blocking list upsert, but it suspends instead of blocking the thread.
     */
    @Transaction
    public open suspend fun upsertSus(objList: List<FollowedUserEntity>) {
        insertOrIgnoreSus(objList).mapIndexedNotNull { i, id ->
            if (id == -1L) objList[i] else null
        }.forEach {
            updateSus(it.userId, it.sortCol, it.lastUpdated)
        }
    }

    @Query("DELETE FROM FollowedUserEntity WHERE followeduser_userId = :userId")
    public abstract fun removeByUserId(userId: Long)

    @Query("DELETE FROM FollowedUserEntity WHERE followeduser_userId IN (:userIds)")
    public abstract fun removeByUserId(userIds: List<Long>)

    @Query("DELETE FROM FollowedUserEntity WHERE followeduser_userId = :userId")
    public abstract suspend fun removeByUserIdSus(userId: Long)

    @Query("DELETE FROM FollowedUserEntity WHERE followeduser_userId IN (:userIds)")
    public abstract suspend fun removeByUserIdSus(userIds: List<Long>)

    /**
     * Unlike upsert, this drops rows whose userId is missing from users. Because it runs as one
     * transaction, observers never see the empty table in between. If users holds duplicate keys,
     * only the first one is inserted.
     */
    @Transaction
    public open fun replaceAll(users: List<FollowedUserEntity>) {
        removeAll()
        insertOrIgnore(users)
    }

    @Transaction
    public open suspend fun replaceAllSus(users: List<FollowedUserEntity>) {
        removeAllSus()
        insertOrIgnoreSus(users)
    }

    public fun isFollowed(userId: Long): LiveData<Boolean> {
        // A missing row maps to false, and the result is re-evaluated on each emission from the
        // query.
        return Lives.mapLives(getByUserId(userId)) { it != null }
    }

    public fun isFollowedFlow(userId: Long): Flow<Boolean> {
        return getByUserIdFlow(userId).mapLatest { it != null }
    }

    /**
     * This runs the query on the calling thread, which Room by default rejects on the main thread.
     */
    public fun isFollowedSync(userId: Long): Boolean {
        return getByUserIdSync(userId) != null
    }

    public suspend fun isFollowedSus(userId: Long): Boolean {
        return getByUserIdSus(userId) != null
    }
}
