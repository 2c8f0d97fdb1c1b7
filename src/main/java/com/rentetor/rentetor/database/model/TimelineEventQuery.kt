package com.rentetor.rentetor.database.model

/**
 * Unlike TimelineEventEntity, this holds the full user and place instead of ids. lastComment is
 * null when there is none.
 */
class TimelineEventQuery(
    val eventId: String,
    val user: UserEntity,
    val place: PlaceQuery,
    val comment: String?,
    val mentions: List<UserMentionInfo>,
    val timestamp: Long,
    val picturesUrl: List<String>?,
    val pictureDescription: String?,
    val subEventsCount: Int,
    val likesCount: Int,
    val lastComment: TimelinePostCommentQuery?,
    val isLiked: Boolean,
    val isOurOwnEvent: Boolean
) : EntityModel
