/*
 * Room FTS4 index for full-text search over the place_features column of PlaceEntity.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

/**
 * The column name must match a column of PlaceEntity.
 */
@Fts4(contentEntity = PlaceEntity::class)
@Entity
data class PlaceEntityFts(@ColumnInfo(name = "place_features") val features: String) : EntityModel
