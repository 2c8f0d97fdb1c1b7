package com.rentetor.rentetor.database.model

/**
 * As a data class, equality compares every field, including mentions and lastReply.
 */
data class TimelinePostCommentEntity(
    val id: String,
    val eventId: String,
    val placeId: Long,
    val userId: Long,
    val eventText: String,
    val mentions: List<UserMentionInfo>,
    val pictureUrl: String?,
    val edited: Boolean,
    val replyCount: Int,
    val lastReply: TimelineCommentReplyInfo?,
    val timestamp: Long
) : EntityModel
