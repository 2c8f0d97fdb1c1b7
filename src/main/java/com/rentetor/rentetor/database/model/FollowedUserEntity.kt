package com.rentetor.rentetor.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lastUpdated defaults to construction time in epoch milliseconds, and sortCol may be null.
 */
@Entity
data class FollowedUserEntity(
        @PrimaryKey val userId: Long,
        val sortCol: Long?,
        val lastUpdated: Long = System.currentTimeMillis()
) : EntityModel
