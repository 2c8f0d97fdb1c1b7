/*
 * Room table of followed users, with one row per user id, an optional sort value and a
 * last-updated time.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FollowedUserEntity(
        @PrimaryKey @ColumnInfo(name = "followeduser_userId") val userId: Long,
        @ColumnInfo(name = "followeduser_sortCol") val sortCol: Long?,
        @ColumnInfo(name = "followeduser_lastUpdated") val lastUpdated: Long = System.currentTimeMillis()
) : EntityModel
