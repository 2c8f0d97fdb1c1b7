/*
 * Room DAO for the map_search_history table, adding two reads to BaseDao.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.rentetor.rentetor.database.model.MapSearchHistoryEntity
import com.rentetor.rentetor.database.model.MapSearchHistoryQuery

@Dao
abstract class MapSearchHistoryDao : BaseDao<MapSearchHistoryEntity>() {
    /**
     * Newest first by timestamp, as LiveData that re-emits when the table changes.
     */
    @Query("SELECT * FROM map_search_history ORDER BY timestamp DESC")
    abstract fun getAll(): LiveData<List<MapSearchHistoryQuery>>

    /**
     * Despite its name, returns whole entities in no set order and blocks the calling thread.
     */
    @Query("SELECT * FROM map_search_history")
    abstract fun getAllTimeStampsSync(): List<MapSearchHistoryEntity>

}
