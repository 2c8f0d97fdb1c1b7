/*
 * Room reads query results into this class: one timeline event's own columns, its author and place
 * as embedded column groups, and its latest comment.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills lastComment by finding comment rows whose timelinepostcomment_eventId equals this
 * row's timelineevent_eventId. The query must therefore return that column. isLiked and
 * isOurOwnEvent have no ColumnInfo, so the SQL must return columns named exactly isLiked and
 * isOurOwnEvent. The embedded user and place columns must not share names.
 */
class TimelineEventQuery(
    @ColumnInfo(name = "timelineevent_eventId") val eventId: String,
    @Embedded val user: UserEntity,
    @Embedded val place: PlaceQuery,
    @ColumnInfo(name = "timelineevent_comment") val comment: String?,
    @ColumnInfo(name = "timelineevent_mentions") val mentions: List<UserMentionInfo>,
    @ColumnInfo(name = "timelineevent_timestamp") val timestamp: Long,
    @ColumnInfo(name = "timelineevent_picturesUrl") val picturesUrl: List<String>?,
    @ColumnInfo(name = "timelineevent_pictureDescription") val pictureDescription: String?,
    @ColumnInfo(name = "timelineevent_subEventsCount") val subEventsCount: Int,
    @ColumnInfo(name = "timelineevent_likesCount") val likesCount: Int,
    @Relation(parentColumn = "timelineevent_eventId", entityColumn = "timelinepostcomment_eventId", entity = TimelinePostCommentEntity::class) val lastComment: TimelinePostCommentQuery?,
    val isLiked: Boolean,
    val isOurOwnEvent: Boolean
) : EntityModel
