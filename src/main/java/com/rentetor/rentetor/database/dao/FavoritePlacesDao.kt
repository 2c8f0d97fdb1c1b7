/*
 * Room access to favourite places, plus the reminder rows it clears for the same place. A place is
 * kept out of ReminderPlaceEntity before it is written as a favourite, both on the blocking and on
 * the suspend path. Replacing the whole list runs in one transaction, while the insert functions
 * call BaseDao's upsert after their deletes.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.database.model.FavoritePlaceEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FavoritePlacesDao : BaseDao<FavoritePlaceEntity>() {

    @Query("DELETE FROM FavoritePlaceEntity")
    abstract fun removeAll()

    @Query("DELETE FROM FavoritePlaceEntity WHERE favorite_id = :favoriteId")
    abstract fun removeFavorite(favoriteId: Long)

    @Query("DELETE FROM FavoritePlaceEntity WHERE favorite_placeId = :placeId")
    abstract fun removeFavoriteByPlaceId(placeId: Long)

    @Query("DELETE FROM FavoritePlaceEntity WHERE favorite_placeId = :placeId")
    abstract suspend fun removeFavoriteByPlaceIdSus(placeId: Long)

    /**
     * Protected, so reminders are only removed through the insert functions of this DAO.
     */
    @Query("DELETE FROM ReminderPlaceEntity WHERE reminder_placeId = :placeId")
    protected abstract fun removeReminderByPlaceId(placeId: Long)

    @Query("DELETE FROM ReminderPlaceEntity WHERE reminder_placeId = :placeId")
    protected abstract suspend fun removeReminderByPlaceIdSus(placeId: Long)

    @Query("SELECT * FROM FavoritePlaceEntity WHERE favorite_placeId = :id")
    abstract fun getFavoriteByPlaceId(id: Long): LiveData<FavoritePlaceEntity?>

    @Query("SELECT count(*) FROM FavoritePlaceEntity")
    abstract fun getFavoritePlacesCount(): LiveData<Int>

    @Query("SELECT count(*) FROM FavoritePlaceEntity")
    abstract fun getFavoritePlacesCountFlow(): Flow<Int>

    @Transaction
    open fun replace(favorites: List<FavoritePlaceEntity>) {
        removeAll()
        insertOrIgnore(favorites)
    }

    /**
     * Clears any reminder for the same placeId before writing the favourite.
     */
    open fun insert(favorite: FavoritePlaceEntity) {
        removeReminderByPlaceId(favorite.placeId)
        upsert(favorite)
    }

    open suspend fun insertSus(favorite: FavoritePlaceEntity) {
        removeReminderByPlaceIdSus(favorite.placeId)
        upsertSus(favorite)
    }

    /**
     * Removes the reminders one place at a time, then upserts the whole list in one call.
     */
    open fun insert(favorites: List<FavoritePlaceEntity>) {
        favorites.forEach {
            removeReminderByPlaceId(it.placeId)
        }
        upsert(favorites)
    }

    /**
     * Maps the nullable row to true when a favourite exists and false when it does not. The result
     * updates each time the underlying query re-emits.
     */
    open fun isPlaceFavorite(placeId: Long): LiveData<Boolean> {
        return getFavoriteByPlaceId(placeId).mapLives {
            it != null
        }
    }
}
