/*
 * Room table storing one display position for each partner id.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because partner_id is the primary key, a partner can have at most one ordering row.
 */
@Entity
data class PartnerOrderingEntity(
        @PrimaryKey @ColumnInfo(name = "partnerordering_partner_id") val partner_id: Long,
        @ColumnInfo(name = "partnerordering_ordering_position") val ordering_position: Int
)
