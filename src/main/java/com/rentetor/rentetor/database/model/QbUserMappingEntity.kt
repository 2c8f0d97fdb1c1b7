/*
 * A Room table that maps each userId to one qbUserId, holding at most one row per userId because
 * userId is the primary key.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class QbUserMappingEntity(
    @PrimaryKey @ColumnInfo(name = "qbusermapping_userId") val userId: Long,
    @ColumnInfo(name = "qbusermapping_qbUserId") val qbUserId: Int,
) : EntityModel
