package com.rentetor.rentetor.database.model

/**
 * Points to the user and place by id only. A null picturesUrl differs from an empty list.
 */
class TimelineEventEntity(
    val eventId: String,
    val userId: Long,
    val placeId: Long,
    val comment: String?,
    val mentions: List<UserMentionInfo>,
    val picturesUrl: List<String>?,
    val pictureDescription: String?,
    val timestamp: Long,
    val subEventsCount: Int,
    val likesCount: Int
) : EntityModel
