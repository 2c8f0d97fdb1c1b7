/*
 * Stores an event id as a Room row. The id is the primary key, so each event appears at most once.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserTimelineEventLikeEntity(
    @PrimaryKey @ColumnInfo(name = "usertimelineeventlike_eventId") val eventId: String
): EntityModel
