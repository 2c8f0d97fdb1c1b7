/*
 * Room DAO for thank-you messages: it reads the newest one or all of them by timestamp and deletes
 * by place id.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.rentetor.rentetor.database.model.ThankYouMessageEntity

@Dao
abstract class ThankYouMessageDao : BaseDao<ThankYouMessageEntity>() {

    /**
     * On an empty table Room emits null here, although the declared type is non-null.
     */
    @Query("SELECT * FROM ThankYouMessageEntity ORDER BY timestamp DESC LIMIT 1")
    abstract fun getLatestMessage(): LiveData<ThankYouMessageEntity>

    @Query("SELECT * FROM ThankYouMessageEntity ORDER BY timestamp")
    abstract  fun getAll(): LiveData<List<ThankYouMessageEntity>>

    @Query("DELETE FROM ThankYouMessageEntity WHERE place_id = :placeId")
    abstract fun removeByPlaceId(placeId: Long)
}
