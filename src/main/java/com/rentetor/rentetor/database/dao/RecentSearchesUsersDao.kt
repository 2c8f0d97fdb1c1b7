package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Transaction

import com.rentetor.rentetor.database.model.RecentlySearchedUserEntity
import com.rentetor.rentetor.database.model.RecentlySearchedUserQuery

@Dao
abstract class RecentSearchesUsersDao : BaseDao<RecentlySearchedUserEntity>() {

    /**
     * Rowid normally grows with each insert, so max(rowid) marks the latest search of each user.
     * GROUP BY user_id folds repeat searches into one row, and SQLite takes the name and avatar
     * from that max row. LIMIT caps the result at 50 users.
     */
    @androidx.room.Query(
        "SELECT max(${RecentlySearchedUsersTable.ROWID}) as ${RecentlySearchedUserQuery.ACCESS_DATE}, " +
                "${RecentlySearchedUsersTable.DISPLAY_NAME} as ${RecentlySearchedUserQuery.DISPLAY_NAME}, " +
                "${RecentlySearchedUsersTable.AVATAR_URL} as ${RecentlySearchedUserQuery.AVATAR_URL}, " +
                "${RecentlySearchedUsersTable.USER_ID} as ${RecentlySearchedUserQuery.USER_ID} " +
                "FROM ${RecentlySearchedUsersTable.NAME} GROUP BY ${RecentlySearchedUsersTable.USER_ID} " +
                "LIMIT 50"
    )
    abstract fun getAll(): LiveData<List<RecentlySearchedUserQuery>>

    @androidx.room.Query(
        "DELETE FROM ${RecentlySearchedUsersTable.NAME}" +
                " WHERE ${RecentlySearchedUsersTable.USER_ID} = :userId"
    )
    /**
     * Deletes every stored search of this user, not just the latest.
     */
    abstract fun remove(userId: Long)

    @Transaction
    @androidx.room.Query(
        "DELETE FROM ${RecentlySearchedUsersTable.NAME}"
    )
    abstract fun deleteAll()

}
