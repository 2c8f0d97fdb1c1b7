/*
 * Room table keyed by userId that stores one integer sortCol for each suggested user. It holds at
 * most one row for each user.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SuggestedUserEntity(
    @PrimaryKey @ColumnInfo(name = "suggesteduser_userId") val userId: Long,
    @ColumnInfo(name = "suggesteduser_sortCol") val sortCol: Int
) : EntityModel
