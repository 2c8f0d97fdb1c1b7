/*
 * Keeps one relation row per user, keyed by userId, so a user has at most one relation at a time.
 * lastUpdated defaults to the construction time in epoch milliseconds.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserRelationEntity(
    @PrimaryKey @ColumnInfo(name = "userrelation_userId") val userId: Long,
    @ColumnInfo(name = "userrelation_relation") val relation: UserRelationInfo,
    @ColumnInfo(name = "userrelation_sortCol") val sortCol: Long?,
    @ColumnInfo(name = "userrelation_lastUpdated") val lastUpdated: Long = System.currentTimeMillis()
) : EntityModel
