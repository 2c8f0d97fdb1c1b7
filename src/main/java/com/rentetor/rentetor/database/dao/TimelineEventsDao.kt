/*
 * Room access for timeline events. Five read queries join each event to its author and its place,
 * and also to the place's favorite and reminder rows. They add two computed flags, and the results
 * come back as a Flow, LiveData, a single blocking row or a paging DataSource.Factory. The write
 * statements delete events by user, place or event id. They also overwrite the stored like count
 * with a value the caller supplies, or move the comment count up or down by one. Most writes come
 * as a pair, one blocking and one suspend, with identical SQL. The open helpers at the end only
 * forward to getAll and getAllFlow.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.rentetor.rentetor.database.model.TimelineEventEntity
import com.rentetor.rentetor.database.model.TimelineEventQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Reads join each event to its author and its place (with the place's favorite and reminder
 * rows); the last comment comes through its relation.
 */
@Dao
abstract class TimelineEventsDao : BaseDao<TimelineEventEntity>() {

    /**
     * A null userId or placeId turns that filter off, and with both null every event is returned.
     * Inner joins leave out events whose user or place row is absent. isLiked is 1 when the like
     * table holds any row for the event. Newest events first.
     */
    @Transaction
    @Query(
        """
        SELECT 
            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,
            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,
            (timelineevent_userId = :ourOwnUserId) AS isOurOwnEvent
        FROM TimelineEventEntity
            JOIN UserEntity ON user_id = timelineevent_userId
            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId
            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id
            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id
        WHERE (:userId IS NULL OR user_id = :userId)
            AND (:placeId IS NULL OR place_id = :placeId)
        ORDER BY timelineevent_timestamp DESC
        """
    )
    /**
     * isOurOwnEvent is 1 only when the author matches ourOwnUserId. If ourOwnUserId is null, the
     * SQL comparison gives NULL for every row. Room runs the query again and emits a new list
     * whenever one of the tables it reads changes.
     */
    abstract fun getAllFlow(
        ourOwnUserId: Long?,
        userId: Long? = null,
        placeId: Long? = null
    ): Flow<List<TimelineEventQuery>>

    /**
     * Same SQL and filters as getAllFlow, but delivered as LiveData. Room runs the query off the
     * main thread and posts each new list to observers.
     */
    @Transaction
    @Query(
        """
        SELECT 
            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,
            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,
            (timelineevent_userId = :ourOwnUserId) AS isOurOwnEvent
        FROM TimelineEventEntity
            JOIN UserEntity ON user_id = timelineevent_userId
            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId
            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id
            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id
        WHERE (:userId IS NULL OR user_id = :userId)
            AND (:placeId IS NULL OR place_id = :placeId)
        ORDER BY timelineevent_timestamp DESC
        """
    )
    abstract fun getAll(
        ourOwnUserId: Long?,
        userId: Long? = null,
        placeId: Long? = null
    ): LiveData<List<TimelineEventQuery>>

    /**
     * Looks up one event by id, with the same joins and flags but without filters or ordering. If
     * the author or place row is missing, the inner joins drop the event and no row is returned.
     * The call blocks, so it belongs on a background thread; by default Room rejects queries made
     * on the main thread.
     */
    @Transaction
    @Query(
        """
        SELECT 
            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,
            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,
            (timelineevent_userId = :ourOwnUserId) AS isOurOwnEvent
        FROM TimelineEventEntity
            JOIN UserEntity ON user_id = timelineevent_userId
            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId
            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id
            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id
        WHERE timelineevent_eventId = :eventId
        """
    )
    abstract fun getByEventIdSync(ourOwnUserId: Long?, eventId: String): TimelineEventQuery

    /**
     * LiveData form of getByEventIdSync. Room tracks invalidation per table, so it emits again
     * when any queried table changes, not only when this event's row changes.
     */
    @Transaction
    @Query(
        """
        SELECT 
            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,
            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,
            (timelineevent_userId = :ourOwnUserId) AS isOurOwnEvent
        FROM TimelineEventEntity
            JOIN UserEntity ON user_id = timelineevent_userId
            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId
            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id
            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id
        WHERE timelineevent_eventId = :eventId
        """
    )
    abstract fun getByEventId(ourOwnUserId: Long?, eventId: String): LiveData<TimelineEventQuery>

    /**
     * Same rows as getAll, loaded in pages.
     */
    @Transaction
    @Query(
        """
        SELECT 
            TimelineEventEntity.*, UserEntity.*, PlaceEntity.*, FavoritePlaceEntity.*, ReminderPlaceEntity.*,
            ((SELECT COUNT(*) FROM UserTimelineEventLikeEntity WHERE usertimelineeventlike_eventId = timelineevent_eventId) > 0) AS isLiked,
            (timelineevent_userId = :ourOwnUserId) AS isOurOwnEvent
        FROM TimelineEventEntity
            JOIN UserEntity ON user_id = timelineevent_userId
            INNER JOIN PlaceEntity ON place_id = timelineevent_placeId
            LEFT JOIN FavoritePlaceEntity ON favorite_placeId = place_id
            LEFT JOIN ReminderPlaceEntity ON reminder_placeId = place_id
        WHERE (:userId IS NULL OR user_id = :userId)
            AND (:placeId IS NULL OR place_id = :placeId)
        ORDER BY timelineevent_timestamp DESC
        """
    )
    /**
     * The Int key is the row's position in the newest-first order. After the tables change, the
     * factory creates a new source and pages are loaded again from it.
     */
    abstract fun getAllPaged(
        ourOwnUserId: Long?,
        userId: Long? = null,
        placeId: Long? = null
    ): DataSource.Factory<Int, TimelineEventQuery>

    /**
     * Returns the number of deleted rows, which is 0 when the user has no events.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId")
    abstract fun deleteAllByUserId(userId: Long): Int

    /**
     * Suspend form of deleteAllByUserId, with the same deleted-row count.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId")
    abstract suspend fun deleteAllByUserIdSus(userId: Long): Int

    /**
     * An empty eventIds list makes NOT IN () true for every row, so all of the user's events are deleted. Very
     * long lists can exceed SQLite's bound-parameter limit.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId AND timelineevent_eventId NOT IN (:eventIds)")
    abstract fun deleteAllByUserIdExcludingEventIds(userId: Long, eventIds: List<String>)

    /**
     * Suspend form. The same rules for an empty list and for the parameter limit apply.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId AND timelineevent_eventId NOT IN (:eventIds)")
    abstract suspend fun deleteAllByUserIdExcludingEventIdsSus(userId: Long, eventIds: List<String>)

    /**
     * Keeps only the events of userId. For example, with userId 7 every row whose author is not 7
     * is deleted. A NULL author column would also stay, because != against NULL is never true.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId != :userId")
    abstract fun deleteAllButUserId(userId: Long)

    /**
     * Suspend form of deleteAllButUserId.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId != :userId")
    abstract suspend fun deleteAllButUserIdSus(userId: Long)

    /**
     * Both conditions must match, so other users' events at the same place stay.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId AND timelineevent_placeId = :placeId")
    abstract fun deleteAllByUserIdAndPlaceId(userId: Long, placeId: Long)

    /**
     * Suspend form of deleteAllByUserIdAndPlaceId.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId AND timelineevent_placeId = :placeId")
    abstract suspend fun deleteAllByUserIdAndPlaceIdSus(userId: Long, placeId: Long)

    /**
     * An event id that matches no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_eventId = :eventId")
    abstract fun deleteByEventId(eventId: String)

    /**
     * Suspend form of deleteByEventId.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_eventId = :eventId")
    abstract suspend fun deleteByEventIdSus(eventId: String)

    /**
     * The stored value becomes the passed likesCount (the caller's count after the like).
     */
    @Query("UPDATE TimelineEventEntity SET timelineevent_likesCount = :likesCount WHERE timelineevent_eventId = :eventId")
    abstract fun incrementLikeCountByOne(eventId: String, likesCount: Int)

    /**
     * Suspend form. It also stores likesCount exactly as passed, without reading the current
     * value.
     */
    @Query("UPDATE TimelineEventEntity SET timelineevent_likesCount = :likesCount WHERE timelineevent_eventId = :eventId")
    abstract suspend fun incrementLikeCountByOneSus(eventId: String, likesCount: Int)

    /**
     * The stored value becomes the passed likesCount (the caller's count after the unlike).
     */
    @Query("UPDATE TimelineEventEntity SET timelineevent_likesCount = :likesCount WHERE timelineevent_eventId = :eventId")
    abstract fun decrementLikeCountByOne(eventId: String, likesCount: Int)

    /**
     * Suspend form. It also stores likesCount exactly as passed, without reading the current
     * value.
     */
    @Query("UPDATE TimelineEventEntity SET timelineevent_likesCount = :likesCount WHERE timelineevent_eventId = :eventId")
    abstract suspend fun decrementLikeCountByOneSus(eventId: String, likesCount: Int)

    /**
     * The increment happens inside SQL, so repeated calls add up: a count of 4 becomes 6 after two
     * calls. An unknown eventId updates nothing.
     */
    @Query("UPDATE TimelineEventEntity SET timelineevent_subEventsCount = timelineevent_subEventsCount + 1 WHERE timelineevent_eventId = :eventId")
    abstract fun incrementCommentCountByOne(eventId: String)

    /**
     * The SQL subtracts 1 with no lower bound, so calling it on a count of 0 stores -1.
     */
    @Query("UPDATE TimelineEventEntity SET timelineevent_subEventsCount = timelineevent_subEventsCount - 1 WHERE timelineevent_eventId = :eventId")
    abstract fun decrementCommentCountByOne(eventId: String)

    /**
     * Deletes my favorite row for the place from FavoritePlaceEntity, the table my favorites are
     * read from; it holds only my own favorites, so userId is not needed.
     */
    @Transaction
    @Query("DELETE FROM FavoritePlaceEntity WHERE favorite_placeId = :placeId")
    abstract fun removeFavoriteAndRemoveTimelineEvent(userId: Long, placeId: Long)

    @Transaction
    @Query("DELETE FROM FavoritePlaceEntity WHERE favorite_placeId = :placeId")
    abstract suspend fun removeFavoriteAndRemoveTimelineEventSus(userId: Long, placeId: Long)

    /**
     * The events of userId at placeId, as getAll reads them.
     */
    open fun getAllByUserAndPlace(ourOwnUserId: Long?, userId: Long?, placeId: Long?): LiveData<List<TimelineEventQuery>> =
        getAll(ourOwnUserId, userId, placeId)

    /**
     * Blocking form of getAllByUserAndPlaceFlow's first value, for callers on the disk executor.
     */
    open fun getAllByUserAndPlaceSync(ourOwnUserId: Long?, userId: Long?, placeId: Long?): List<TimelineEventQuery> =
        runBlocking { getAllFlow(ourOwnUserId, userId, placeId).first() }

    /**
     * Forwards to getAllFlow, so a null userId or placeId widens the result instead of emptying
     * it.
     */
    open fun getAllByUserAndPlaceFlow(ourOwnUserId: Long?, userId: Long?, placeId: Long?): Flow<List<TimelineEventQuery>> =
        getAllFlow(ourOwnUserId, userId, placeId)

    /**
     * Same DELETE as deleteAllByUserId, but it returns no count.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId")
    abstract fun removeAllByUser(userId: Long)

    /**
     * Suspend form of removeAllByUser.
     */
    @Query("DELETE FROM TimelineEventEntity WHERE timelineevent_userId = :userId")
    abstract suspend fun removeAllByUserSus(userId: Long)
}
