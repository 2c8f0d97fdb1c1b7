/*
 * Room table with at most one thank-you message for each place_id. It has no @ColumnInfo, so its
 * column names are the property names as written.
 */
package com.rentetor.rentetor.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.rentetor.rentetor.network.mapper.ToNullableString

@Entity
class ThankYouMessageEntity(
    @PrimaryKey val place_id: Long,
    val timestamp: Long,
    val title: String,
    @ToNullableString val description: String?,
    @ToNullableString val picture_url: String?,
    @ToNullableString val author: String?,
) : EntityModel
