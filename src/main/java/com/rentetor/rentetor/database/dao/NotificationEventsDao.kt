/*
 * Stores notification events: one event is read by id as LiveData or directly, all events as a
 * paging source, and events are cleared or marked read. Methods ending in Sync run on the calling
 * thread.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import com.rentetor.rentetor.database.model.NotificationEventEntity

@Dao
abstract class NotificationEventsDao : BaseDao<NotificationEventEntity>() {
    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM notification_events WHERE id = :id")
    abstract fun get(id: Long): LiveData<NotificationEventEntity?>

    @Query("SELECT * FROM notification_events WHERE id = :id")
    abstract fun getSync(id: Long): NotificationEventEntity?

    @Query("SELECT * FROM notification_events")
    abstract fun getAll(): DataSource.Factory<Int, NotificationEventEntity>

    @Query("DELETE FROM notification_events")
    abstract fun deleteAll()

    @Query("UPDATE notification_events SET read = 1 WHERE id = :id")
    abstract fun markAsReadSync(id: Long)

    @Query("UPDATE notificationevententity SET notificationevent_isRead = 1")
    abstract fun markAllAsReadSync()
}
