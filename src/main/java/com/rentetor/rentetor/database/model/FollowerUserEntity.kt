/*
 * Same shape as the followed-user table but stored separately, so a user id can appear in both.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FollowerUserEntity(
    @PrimaryKey @ColumnInfo(name = "followeruser_userId") val userId: Long,
    @ColumnInfo(name = "followeruser_sortCol") val sortCol: Long?,
    @ColumnInfo(name = "followeruser_lastUpdated") val lastUpdated: Long = System.currentTimeMillis()
): EntityModel
