/*
 * Room access to comments on a timeline event. It offers a paged read that can pin one comment to
 * the top, a LiveData of the newest comment, a reply-count increment, and deletes by event id or
 * comment id.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.rentetor.rentetor.database.model.TimelinePostCommentEntity
import com.rentetor.rentetor.database.model.TimelinePostCommentQuery

@Dao
abstract class TimelinePostCommentsDao : BaseDao<TimelinePostCommentEntity>() {

    /**
     * The comment named by commentIdOrderedToTheTop comes first; the others come oldest first.
     */
    @Transaction
    @Query(
        """
        SELECT *
        FROM TimelinePostCommentEntity
        WHERE timelinepostcomment_eventId = :eventId
        ORDER BY timelinepostcomment_id = :commentIdOrderedToTheTop DESC, timelinepostcomment_timestamp ASC
    """
    )
    /**
     * The id comparison gives 1 for the pinned comment and 0 for the others, and DESC puts that 1
     * first. When commentIdOrderedToTheTop is null, the comparison is NULL on every row, so only
     * the timestamp decides the order.
     */
    abstract fun getAllByEventIdPaged(
        eventId: String,
        commentIdOrderedToTheTop: String?
    ): DataSource.Factory<Int, TimelinePostCommentQuery>

    @Transaction
    @Query(
        """
        SELECT * 
        FROM TimelinePostCommentEntity
        WHERE timelinepostcomment_eventId = :eventId
        ORDER BY timelinepostcomment_timestamp DESC
        LIMIT 1
        """
    )
    /**
     * Newest comment by timestamp, limited to one row. It emits null while the event has no
     * comments.
     */
    abstract fun getLastCommentByEventId(eventId: String): LiveData<TimelinePostCommentQuery>

    /**
     * The count is raised inside SQL, so concurrent calls do not overwrite each other. An unknown
     * commentId changes nothing.
     */
    @Query("UPDATE TimelinePostCommentEntity SET timelinepostcomment_replyCount = timelinepostcomment_replyCount + 1 WHERE timelinepostcomment_id = :commentId")
    abstract fun incrementReplyCount(commentId: String)

    @Query("DELETE FROM TimelinePostCommentEntity WHERE timelinepostcomment_eventId = :eventId")
    abstract fun deleteAllByEventId(eventId: String)

    @Query("DELETE FROM TimelinePostCommentEntity WHERE timelinepostcomment_id = :commentId")
    abstract fun deleteByCommentId(commentId: String)
}
