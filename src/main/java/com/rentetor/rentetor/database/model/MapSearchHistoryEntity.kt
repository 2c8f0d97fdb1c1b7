/*
 * Room entity storing one map search history row per googleId; only the id, type and timestamp are
 * required, while place_id, name, address, coordinates and types may each be null.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MapSearchHistoryEntity(
        @PrimaryKey @ColumnInfo(name = "mapsearchhistory_id") val googleId: String,
        @ColumnInfo(name = "mapsearchhistory_type") val type: String,
        @ColumnInfo(name = "mapsearchhistory_timestamp") val timestamp: Long,
        @ColumnInfo(name = "mapsearchhistory_place_id") val place_id: Long?,
        @ColumnInfo(name = "mapsearchhistory_name") val name: String?,
        @ColumnInfo(name = "mapsearchhistory_vicinity") val address: String?,
        @ColumnInfo(name = "mapsearchhistory_lat") val latitude: Double?,
        @ColumnInfo(name = "mapsearchhistory_lng") val longitude: Double?,
        @ColumnInfo(name = "mapsearchhistory_types") val types: List<String>?
) : EntityModel {

    /**
     * Intended values for the type column, which is a plain String, so nothing here stops other
     * values being stored.
     */
    companion object {
        const val ESTABLISHMENT = "ESTABLISHMENT"
        const val LOCATION = "LOCATION"
    }
}
