/*
 * Room table of reminders that hold an optional note and a creation time. Here placeId is a Long
 * row id rather than the String place id. The "reminder_" column prefix lets PlaceQuery embed it
 * beside place columns.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ReminderPlaceEntity(
    @PrimaryKey @ColumnInfo(name = "reminder_id") val id: Long,
    @ColumnInfo(name = "reminder_placeId") val placeId: Long,
    @ColumnInfo(name = "reminder_note") val note: String?,
    @ColumnInfo(name = "reminder_createdDate") val createdDate: Long,
) : EntityModel
