package com.rentetor.rentetor.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.rentetor.rentetor.database.model.AlreadyUploadedContactEntity

/**
 * Phone numbers already sent to the server, so they are not uploaded again.
 */
@Dao
abstract class AlreadyUploadedContactsDao : BaseDao<AlreadyUploadedContactEntity>() {

    @Query("SELECT alreadyuploadedcontact_number FROM alreadyuploadedcontactentity")
    abstract fun getAllSync(): List<String>
}
