package com.rentetor.rentetor.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is this row's own key, so one placeId may appear in several rows.
 */
@Entity
data class FavoritePlaceEntity(
    // entity's id
    @PrimaryKey val id: Long,
    val placeId: Long,
    val createdDate: Long
): EntityModel
