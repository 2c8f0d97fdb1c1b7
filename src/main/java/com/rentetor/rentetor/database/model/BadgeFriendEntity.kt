/*
 * Room table of friend ids, holding one row per distinct Long primary key.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BadgeFriendEntity(

    @PrimaryKey @ColumnInfo(name = "badgefriend_friendId") val friendId: Long
    
) : EntityModel
