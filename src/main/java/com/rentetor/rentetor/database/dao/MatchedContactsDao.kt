/*
 * Reads matched contacts joined to their users and clears the table, in LiveData, Flow and suspend
 * forms.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.rentetor.rentetor.database.model.MatchedContactEntity
import com.rentetor.rentetor.database.model.MatchedContactQuery
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MatchedContactsDao : BaseDao<MatchedContactEntity>() {
    /**
     * LEFT JOIN keeps contacts whose userId has no row in users. For those contacts, location,
     * point, the profile image columns and task come back null.
     */
    @Query(
        """
        SELECT 
        matched_contacts.userId,
        matched_contacts.contact_info,
        matched_contacts.contact_name,
        users.location,
        users.point,
        users.profile_image_id,
        users.profile_image,
        users.task
        FROM matched_contacts
        LEFT JOIN users ON matched_contacts.userId = users.user_id
        """
    )
    abstract fun getAll(): LiveData<List<MatchedContactQuery>>

    /**
     * Same join as getAll, but as a Flow that Room re-runs whenever matched_contacts or users
     * changes.
     */
    @Transaction
    @Query(
        """
        SELECT 
        matched_contacts.userId,
        matched_contacts.contact_info,
        matched_contacts.contact_name,
        users.location,
        users.point,
        users.profile_image_id,
        users.profile_image,
        users.task
        FROM matched_contacts
        LEFT JOIN users ON matched_contacts.userId = users.user_id
        """
    )
    abstract fun getAllFlow(): Flow<List<MatchedContactQuery>>

    /**
     * Clears every matched contact. The suspend twin below does the same without blocking the
     * caller.
     */
    @Transaction
    @Query("DELETE FROM matched_contacts")
    abstract fun removeAll()

    @Transaction
    @Query("DELETE FROM matched_contacts")
    abstract suspend fun removeAllSus()

}
