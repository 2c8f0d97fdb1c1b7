/*
 * Room table with one row per searched userId and a timestamp for that search. A later save of the
 * same user keeps one row.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RecentlySearchedUserEntity(
    @PrimaryKey @ColumnInfo(name = "recentlysearcheduser_userId") val userId: Long,
    @ColumnInfo(name = "recentlysearcheduser_timestamp") val timestamp: Long,
) : EntityModel
