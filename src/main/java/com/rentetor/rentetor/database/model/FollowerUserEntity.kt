package com.rentetor.rentetor.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per userId, and lastUpdated defaults to construction time in milliseconds.
 */
@Entity
data class FollowerUserEntity(
    @PrimaryKey val userId: Long,
    val sortCol: Long?,
    val lastUpdated: Long = System.currentTimeMillis()
): EntityModel
