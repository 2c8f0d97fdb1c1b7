/*
 * Room DAO for reminder places. Before any insert it deletes rows sharing the reminder's placeId,
 * then upserts, so inserts through these methods replace a place's reminder instead of adding a
 * second one. Blocking and suspend versions sit side by side, and reads come back as LiveData or
 * Flow.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.snakydesign.livedataextensions.map
import com.rentetor.rentetor.database.model.ReminderPlaceEntity

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ReminderPlacesDao : BaseDao<ReminderPlaceEntity>() {

    @androidx.room.Query("DELETE FROM ReminderPlaceEntity")
    abstract fun removeAll()

    @Transaction
    open fun replace(reminders: List<ReminderPlaceEntity>) {
        // Clearing first means rows missing from the new list are gone afterwards; the transaction
        // rolls back both steps together if either fails.
        removeAll()
        insert(reminders)
    }

    fun insert(reminder: ReminderPlaceEntity){
        // Deleting by placeId before the upsert stops a new reminder id from sitting beside an
        // older row for the same place.
        removeFavoriteByPlaceId(reminder.placeId)
        upsert(reminder)
    }

    /**
     * Suspend version with the same delete-then-upsert order.
     */
    suspend fun insertSus(reminder: ReminderPlaceEntity){
        removeFavoriteByPlaceIdSus(reminder.placeId)
        upsertSus(reminder)
    }

    /**
     * All matching places are deleted first, then the whole list is upserted in one call.
     */
    fun insert(reminders: List<ReminderPlaceEntity>) {
        reminders.forEach {
            removeFavoriteByPlaceId(it.placeId)
        }
        upsert(reminders)
    }

    @androidx.room.Query("DELETE FROM ReminderPlaceEntity WHERE reminder_placeId = :placeId")
    // Removes every reminder stored for the same place
    protected abstract fun removeFavoriteByPlaceId(placeId: Long)

    @androidx.room.Query("DELETE FROM ReminderPlaceEntity WHERE reminder_placeId = :placeId")
    // Removes every reminder stored for the same place
    protected abstract suspend fun removeFavoriteByPlaceIdSus(placeId: Long)

    @androidx.room.Query("DELETE FROM ReminderPlaceEntity WHERE reminder_id = :reminderId")
    abstract fun removeReminder(reminderId: Long)

    @androidx.room.Query("DELETE FROM ReminderPlaceEntity WHERE reminder_id = :reminderId")
    abstract suspend fun removeReminderSus(reminderId: Long)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    abstract fun removeReminder(reminderPlaceEntity: ReminderPlaceEntity)

    @androidx.room.Query("DELETE FROM ReminderPlaceEntity WHERE reminder_placeId = :placeId")
    abstract suspend fun removeReminderByPlaceIdSus( placeId: Long)

    @Query("UPDATE ReminderPlaceEntity set reminder_note = :note WHERE reminder_id = :reminderId")
    abstract fun updateNote(reminderId: Long, note: String?)

    @Query("UPDATE ReminderPlaceEntity set reminder_note = :note WHERE reminder_id = :reminderId")
    abstract suspend fun updateNoteSus(reminderId: Long, note: String?)

    /**
     * True for any reminder row with this placeId.
     */
    fun isPlaceTryout(placeId: Long): LiveData<Boolean> {
        // Maps a null query result to false and any found row to true.
        return getTryoutByPlaceId(placeId).map {
            it != null
        }
    }

    /**
     * When several rows share the place id, Room returns only the first for this single-entity
     * result.
     */
    @Query("select * from ReminderPlaceEntity where reminder_placeId = :id")
    abstract fun getTryoutByPlaceId(id: Long): LiveData<ReminderPlaceEntity?>

    /**
     * Counts every reminder row.
     */
    @Query("select count(reminder_id) from ReminderPlaceEntity")
    abstract fun getReminderPlacesCount(): LiveData<Int>

    /**
     * Flow version of the count above, for coroutine callers.
     */
    @Query("select count(reminder_id) from ReminderPlaceEntity")
    abstract fun getReminderPlacesCountFlow(): Flow<Int>

    /**
     * Each place id appears once, however many reminder rows it has.
     */
    @Query("select distinct reminder_placeId from ReminderPlaceEntity")
    abstract fun getPlaceIds(): LiveData<List<Long>>
}
