/*
 * Clears every stored partner ordering row, as a suspend or a blocking call, while inserts come
 * from BaseDao.
 */
package com.rentetor.rentetor.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.rentetor.rentetor.database.model.PartnerOrderingEntity

@Dao
abstract class PartnersOrderingDao : BaseDao<PartnerOrderingEntity>() {
    @Query("DELETE FROM PartnerOrderingEntity")
    abstract suspend fun deleteAllSus()

    @Query("DELETE FROM PartnerOrderingEntity")
    abstract fun deleteAll()
}
