package com.rentetor.rentetor.database.model

/**
 * placeId is a Long here, while PlaceQuery.placeId is a String.
 */
data class ReminderPlaceEntity(
    val id: Long,
    val placeId: Long,
    val note: String?,
    val createdDate: Long,
) : EntityModel
