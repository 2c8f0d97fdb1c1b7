/*
 * Room DAO for the suggested_users table, which pairs user ids with a position. The reads return
 * full user rows by joining with users on qb_id. Each write comes in a blocking and a suspend form
 * with the same SQL. replaceAll rebuilds the whole list inside one transaction.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.rentetor.rentetor.database.model.SuggestedUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SuggestedUsersDao : BaseDao<SuggestedUserEntity>() {

    /**
     * Users with no matching row in users are left out by the inner join.
     */
    @Transaction
    @Query("SELECT users.* FROM users JOIN suggested_users ON suggested_users.id = users.qb_id")
    abstract fun getAll(): LiveData<List<UserEntity>>

    @Transaction
    @Query("SELECT users.* FROM users JOIN suggested_users ON suggested_users.id = users.qb_id")
    abstract fun getAllFlow(): Flow<List<UserEntity>>


    @Query("DELETE FROM suggested_users WHERE qb_id = :userId")
    abstract fun remove(userId: Long)

    @Query("DELETE FROM suggested_users WHERE qb_id = :userId")
    abstract suspend fun removeSus(userId: Long)

    @Query("DELETE FROM suggested_users")
    abstract fun deleteAll()

    @Query("DELETE FROM suggested_users")
    abstract suspend fun deleteAllSus()

    /**
     * Only the given users stay suggested, in the given order.
     */
    @Transaction
    open fun replaceAll(userIds: List<Long>) {
        // Delete and insert share one transaction, so observers of getAll never see the table
        // empty between them. An empty list leaves the table empty.
        deleteAll()
        // The list index becomes the stored position, for example ids [42, 7] give (42, 0) and (7,
        // 1).
        upsert(userIds.mapIndexed { i, userId -> SuggestedUserEntity(userId, i) })
    }

    @Transaction
    open suspend fun replaceAllSus(userIds: List<Long>) {
        deleteAllSus()
        upsertSus(userIds.mapIndexed { i, userId -> SuggestedUserEntity(userId, i) })
    }
}
