/*
 * Room row recording that a user marked a place as a favorite, with its creation time kept as a
 * Long.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Only the pair of favorite id and user id has to be unique.
 */
@Entity(primaryKeys = ["userfavoriteplace_favoriteId", "userfavoriteplace_userId"])
data class UserFavoritePlaceEntity(
    @ColumnInfo(name = "userfavoriteplace_favoriteId") val favoriteId: Long,
    @ColumnInfo(name = "userfavoriteplace_userId") val userId: Long,
    @ColumnInfo(name = "userfavoriteplace_placeId") val placeId: Long,
    @ColumnInfo(name = "userfavoriteplace_createdDate") val createdDate: Long) : EntityModel
