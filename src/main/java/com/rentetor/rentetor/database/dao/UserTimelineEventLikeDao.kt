/*
 * Room access to event like rows: insert and delete them, and observe whether an event is liked.
 * isEventLiked maps the protected per-event query to a boolean.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.snakydesign.livedataextensions.map
import com.rentetor.rentetor.database.model.UserTimelineEventLikeEntity

@Dao
abstract class UserTimelineEventLikeDao : BaseDao<UserTimelineEventLikeEntity>() {
    @Query("SELECT * FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = :eventId")
    protected abstract operator fun get(eventId: String): LiveData<UserTimelineEventLikeEntity?>

    @Delete
    abstract fun delete(vararg entity: UserTimelineEventLikeEntity)

    /**
     * REPLACE overwrites a conflicting like row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg entity: UserTimelineEventLikeEntity)

    /**
     * Emits false while no like row exists for eventId, and true once one does. It emits again
     * each time the like table changes.
     */
    open fun isEventLiked(eventId: String): LiveData<Boolean> =
        get(eventId).map { it != null }
}
