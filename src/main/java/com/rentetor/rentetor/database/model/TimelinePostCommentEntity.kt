/*
 * Defines the Room table of comments on timeline events, keyed by comment id, and stores the
 * latest reply inside the comment's own row.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores lastReply's fields under the given prefix, including its nested embedded user. For
 * example, event_id becomes timelinepostcomment_last_reply_event_id. A null lastReply is written
 * as all-null columns, and Room reads it back as null when every such column is null.
 */
@Entity
data class TimelinePostCommentEntity(
    @PrimaryKey @ColumnInfo(name = "timelinepostcomment_id") val id: String,
    @ColumnInfo(name = "timelinepostcomment_eventId") val eventId: String,
    @ColumnInfo(name = "timelinepostcomment_placeId") val placeId: Long,
    @ColumnInfo(name = "timelinepostcomment_userId") val userId: Long,
    @ColumnInfo(name = "timelinepostcomment_eventText") val eventText: String,
    @ColumnInfo(name = "timelinepostcomment_mentions") val mentions: List<UserMentionInfo>,
    @ColumnInfo(name = "timelinepostcomment_pictureUrl") val pictureUrl: String?,
    @ColumnInfo(name = "timelinepostcomment_edited") val edited: Boolean,
    @ColumnInfo(name = "timelinepostcomment_replyCount") val replyCount: Int,
    @Embedded(prefix = "timelinepostcomment_last_reply_") val lastReply: TimelineCommentReplyInfo?,
    @ColumnInfo(name = "timelinepostcomment_timestamp") val timestamp: Long
) : EntityModel
