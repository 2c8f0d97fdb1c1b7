package com.rentetor.rentetor.database.model

/**
 * Not a data class: equals compares identity, not eventId.
 */
class UserTimelineEventLikeEntity(
    val eventId: String
): EntityModel
