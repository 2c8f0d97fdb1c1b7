package com.rentetor.rentetor.database.model

/**
 * Has the same fields as TimelinePostCommentEntity plus the full user. userId is kept alongside
 * user.
 */
data class TimelinePostCommentQuery(
    val id: String,
    val eventId: String,
    val placeId: Long,
    val userId: Long,
    val user: UserEntity,
    val eventText: String,
    val mentions: List<UserMentionInfo>,
    val pictureUrl: String?,
    val edited: Boolean,
    val replyCount: Int,
    val lastReply: TimelineCommentReplyInfo?,
    val timestamp: Long
) : EntityModel
