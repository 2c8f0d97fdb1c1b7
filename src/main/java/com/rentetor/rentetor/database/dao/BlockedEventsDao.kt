package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rentetor.rentetor.database.model.BlockedEventEntity
import kotlinx.coroutines.flow.Flow

/**
 * Ids of the events and comments the user reported; they are hidden from the feed.
 */
@Dao
abstract class BlockedEventsDao : BaseDao<BlockedEventEntity>() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(blockedEvent: BlockedEventEntity)

    @Query("SELECT blockedevent_id FROM blockedevententity")
    abstract fun getAllId(): LiveData<List<String>>

    @Query("SELECT blockedevent_id FROM blockedevententity")
    abstract fun getAllIdFlow(): Flow<List<String>>
}
