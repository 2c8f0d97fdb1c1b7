/*
 * Room entity that stores one blocked event per row, keyed only by its string id.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BlockedEventEntity(
    @PrimaryKey @ColumnInfo(name = "blockedevent_id") val id: String
) : EntityModel
