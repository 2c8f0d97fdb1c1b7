/*
 * Room table of favourite places, keyed by its own id rather than by the place id it refers to.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavoritePlaceEntity(
    // entity's id
    @PrimaryKey @ColumnInfo(name = "favorite_id") val id: Long,
    @ColumnInfo(name = "favorite_placeId") val placeId: Long,
    @ColumnInfo(name = "favorite_createdDate") val createdDate: Long
): EntityModel
