/*
 * Reads a comment row together with its author. It also serves as the lastComment type in
 * TimelineEventQuery, which loads it from TimelinePostCommentEntity rows.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation

/**
 * The column names and the lastReply prefix must match TimelinePostCommentEntity exactly, because
 * the relation reads that table into this class. Room fills user from the row whose user_id column
 * equals timelinepostcomment_userId.
 */
data class TimelinePostCommentQuery(
    @ColumnInfo(name = "timelinepostcomment_id") val id: String,
    @ColumnInfo(name = "timelinepostcomment_eventId") val eventId: String,
    @ColumnInfo(name = "timelinepostcomment_placeId") val placeId: Long,
    @ColumnInfo(name = "timelinepostcomment_userId") val userId: Long,
    @Relation(parentColumn = "timelinepostcomment_userId", entityColumn = "user_id") val user: UserEntity,
    @ColumnInfo(name = "timelinepostcomment_eventText") val eventText: String,
    @ColumnInfo(name = "timelinepostcomment_mentions") val mentions: List<UserMentionInfo>,
    @ColumnInfo(name = "timelinepostcomment_pictureUrl") val pictureUrl: String?,
    @ColumnInfo(name = "timelinepostcomment_edited") val edited: Boolean,
    @ColumnInfo(name = "timelinepostcomment_replyCount") val replyCount: Int,
    @Embedded(prefix = "timelinepostcomment_last_reply_") val lastReply: TimelineCommentReplyInfo?,
    @ColumnInfo(name = "timelinepostcomment_timestamp") val timestamp: Long
) : EntityModel
