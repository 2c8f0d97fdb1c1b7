/*
 * Holds nearby places and reads every row mapped to PlaceQuery, either as one observable list or
 * as a paged source, while deleteAll clears them.
 */
package com.rentetor.rentetor.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import com.rentetor.rentetor.database.model.NearbyPlaceEntity
import com.rentetor.rentetor.database.model.PlaceQuery

@Dao
abstract class NearbyPlacesDao : BaseDao<NearbyPlaceEntity>() {
    @Query("DELETE FROM nearby_place")
    abstract fun deleteAll()

    @Query("SELECT * FROM nearby_place")
    abstract fun getAll(): LiveData<List<PlaceQuery>>

    @Query("SELECT * FROM nearby_place")
    abstract fun getAllPaged(): DataSource.Factory<Int, PlaceQuery>
}
