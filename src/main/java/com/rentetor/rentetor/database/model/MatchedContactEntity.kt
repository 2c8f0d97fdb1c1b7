package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Class representing the contacts from the user's phone that has registered on Rentetor
 */
@Entity
data class MatchedContactEntity(
        @ColumnInfo(name = "matchedcontact_userId") val userId: Long,
        @PrimaryKey @ColumnInfo(name = "matchedcontact_matchedNumber") val matchedNumber: String
) : EntityModel
