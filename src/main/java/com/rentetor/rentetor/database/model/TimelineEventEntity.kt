/*
 * Defines the Room table of timeline events, one row per event, keyed by its event id.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column name starts with "timelineevent_" so the join in TimelineEventQuery can read these
 * same names alongside user and place columns without clashes. The mentions and picturesUrl List
 * columns can only be stored through Room type converters.
 */
@Entity
class TimelineEventEntity(
    @PrimaryKey @ColumnInfo(name = "timelineevent_eventId") val eventId: String,
    @ColumnInfo(name = "timelineevent_userId") val userId: Long,
    @ColumnInfo(name = "timelineevent_placeId") val placeId: Long,
    @ColumnInfo(name = "timelineevent_comment") val comment: String?,
    @ColumnInfo(name = "timelineevent_mentions") val mentions: List<UserMentionInfo>,
    @ColumnInfo(name = "timelineevent_picturesUrl") val picturesUrl: List<String>?,
    @ColumnInfo(name = "timelineevent_pictureDescription") val pictureDescription: String?,
    @ColumnInfo(name = "timelineevent_timestamp") val timestamp: Long,
    @ColumnInfo(name = "timelineevent_subEventsCount") val subEventsCount: Int,
    @ColumnInfo(name = "timelineevent_likesCount") val likesCount: Int
) : EntityModel
