/*
 * Room table of request ids. The Long primary key allows at most one row per id.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BadgeFriendRequestEntity(

    @PrimaryKey @ColumnInfo(name = "badgefriendrequest_requestId") val requestId: Long

) : EntityModel
