/*
 * Room table of place ids kept in insertion order.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NearbyPlaceEntity(
    @ColumnInfo(name = "nearbyplace_id") val id: Long
) : EntityModel {

    /**
     * Left at 0 so Room generates the next key on insert; the same id may repeat because id is not
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "nearbyplace_sortCol")
    var sortCol: Long = 0
}
