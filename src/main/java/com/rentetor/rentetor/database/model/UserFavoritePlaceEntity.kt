package com.rentetor.rentetor.database.model

/**
 * All three ids are separate Long keys; favoriteId identifies the link itself.
 */
data class UserFavoritePlaceEntity(
    val favoriteId: Long,
    val userId: Long,
    val placeId: Long,
    val createdDate: Long) : EntityModel
