/*
 * Room DAO for the recent user-search list. Rows are read joined to their user and newest first,
 * and can be removed by user or cleared entirely.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Transaction

import com.rentetor.rentetor.database.model.RecentlySearchedUserEntity
import com.rentetor.rentetor.database.model.RecentlySearchedUserQuery

@Dao
abstract class RecentSearchesUsersDao : BaseDao<RecentlySearchedUserEntity>() {

    /**
     * The inner join drops any search entry whose user id has no matching userentity row, and the
     * descending timestamp puts the latest search first.
     */
    @androidx.room.Query(
        """
        SELECT *
        FROM recentlysearcheduserentity
        INNER JOIN userentity ON recentlysearcheduserentity.recentlysearcheduser_userId = userentity.user_id
        ORDER BY recentlysearcheduser_timestamp DESC
    """
    )
    abstract fun getAll(): LiveData<List<RecentlySearchedUserQuery>>

    @androidx.room.Query(
        "DELETE FROM recentlysearcheduserentity WHERE recentlysearcheduser_userId = :userId"
    )
    /**
     * Deletes every entry for that user id, and does nothing if there is none.
     */
    abstract fun remove(userId: Long)

    @Transaction
    @androidx.room.Query(
        "DELETE FROM recentlysearcheduserentity"
    )
    abstract fun deleteAll()

}
