/*
 * Room writes for UserFavoritePlaceEntity rows: clearing a user's favorites, removing one favorite
 * by id or by entity, and inserting several at once.
 */
package com.rentetor.rentetor.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentetor.rentetor.database.model.UserFavoritePlaceEntity

@Dao
abstract class UserFavoritePlacesDao : BaseDao<UserFavoritePlaceEntity>() {

    @Query("DELETE FROM UserFavoritePlaceEntity WHERE userfavoriteplace_userId = :userId")
    abstract fun removeAllFromUser(userId: Long)

    @Query("DELETE FROM UserFavoritePlaceEntity WHERE userfavoriteplace_favoriteId = :favoriteId")
    abstract fun removeFavorite(favoriteId: Long)

    @Delete
    abstract fun removeFavorite(userFavoritePlaceEntity: UserFavoritePlaceEntity)

    /**
     * On a key conflict, REPLACE deletes the existing row and inserts the new one, so inserting a
     * favorite again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg favorites: UserFavoritePlaceEntity)
}
