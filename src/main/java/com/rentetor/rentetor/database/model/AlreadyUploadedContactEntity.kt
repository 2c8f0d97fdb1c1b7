/*
 * Room table of number strings, with one row per distinct number because the number itself is the
 * primary key.
 */
package com.rentetor.rentetor.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AlreadyUploadedContactEntity(

    @PrimaryKey @ColumnInfo(name = "alreadyuploadedcontact_number") val number: String

) : EntityModel
