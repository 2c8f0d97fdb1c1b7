package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Class representing the user's Facebook friends that have registered on Rentetor
 */
@Entity
data class MatchedFacebookFriendsEntity(
        @PrimaryKey @ColumnInfo(name = "matchedfacebookfriends_userId") val userId: Long
) : EntityModel
