/*
 * Stores which user ids are matched Facebook friends and reads those users back through a join
 * with users, as LiveData or Flow that Room refreshes when either table changes. replaceAll and
 * its suspend twin swap the whole set in one transaction using the inherited upsert.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.rentetor.rentetor.database.model.MatchedFacebookFriendsEntity
import com.rentetor.rentetor.database.model.UserEntity

import kotlinx.coroutines.flow.Flow

@Dao
abstract class MatchedFacebookFriendsDao : BaseDao<MatchedFacebookFriendsEntity>() {

    @Query("SELECT * FROM users INNER JOIN matched_facebook_friends ON users.id == matched_facebook_friends.id")
    abstract fun getAll(): LiveData<List<UserEntity>>

    @Query("SELECT * FROM users INNER JOIN matched_facebook_friends ON users.id == matched_facebook_friends.id")
    abstract fun getAllFlow(): Flow<List<UserEntity>>

    @Query("DELETE FROM matched_facebook_friends")
    abstract fun removeAll()

    @Query("DELETE FROM matched_facebook_friends")
    abstract suspend fun removeAllSus()

    /**
     * Only the given users stay matched.
     */
    @Transaction
    open fun replaceAll(userIds: List<Long>) {
        // Clearing and inserting inside one transaction means observers see only the final set,
        // and an empty list leaves no one matched.
        removeAll()
        upsert(userIds.map { MatchedFacebookFriendsEntity(it) })
    }

    @Transaction
    open suspend fun replaceAllSus(userIds: List<Long>) {
        removeAllSus()
        upsertSus(userIds.map { MatchedFacebookFriendsEntity(it) })
    }
}
