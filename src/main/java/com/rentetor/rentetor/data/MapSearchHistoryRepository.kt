/*
 * Keeps a capped history of map search results in a Room database and exposes it as domain
 * objects. Reads map each row from the DAO's query through the query mapper. Each write runs on
 * the disk executor and returns a LiveData that starts as Loading and is posted Success when the
 * work ends.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.mapper.MapSearchHistoryDomainEntityMapper
import com.rentetor.rentetor.data.mapper.MapSearchHistoryDomainQueryMapper
import com.rentetor.rentetor.data.mapper.PlaceDomainEntityMapper
import com.rentetor.rentetor.database.dao.MapSearchHistoryDao
import com.rentetor.rentetor.database.dao.PlacesDao
import com.rentetor.rentetor.domain.model.PlaceSearchResult

class MapSearchHistoryRepository(
    private val appExecutors: AppExecutors,
    private val database: RoomDatabase,
    private val mapSearchHistoryDao: MapSearchHistoryDao,
    private val placesDao: PlacesDao
) {

    companion object {
        /**
         * Upper bound on stored history rows, enforced by addSearchHistory after every insert.
         */
        const val MAX_SEARCH_HISTORY_RESULTS = 14
    }

    fun loadAll(): LiveData<List<PlaceSearchResult>> {
        return mapSearchHistoryDao.getAll()
            .mapLives { list ->
                list.map {
                    MapSearchHistoryDomainQueryMapper.mapToDomain(it)
                }
            }
    }

    fun addSearchHistory(searchResult: PlaceSearchResult): LiveData<Resource<Unit>> {
        val data = MutableLiveData<Resource<Unit>>(Resource.Loading(Unit))
        appExecutors.diskIO().execute {
            // The transaction makes the place upsert, the history upsert and the trim apply
            // together or not at all.
            database.runInTransaction {
                if (searchResult is PlaceSearchResult.Establishment)
                    placesDao.upsert(
                        PlaceDomainEntityMapper.mapFromDomain(searchResult.place)
                    )
                mapSearchHistoryDao.upsert(
                    MapSearchHistoryDomainEntityMapper.mapFromDomain(searchResult)
                )
                // Trim the history down to the maximum number of entries
                val timeStamps = mapSearchHistoryDao.getAllTimeStampsSync()
                // With 16 timestamps, 16 - 14 = 2, so the last two in the order the DAO returns
                // them are deleted. Which entries count as oldest depends on that query's
                // ordering.
                if (timeStamps.size > MAX_SEARCH_HISTORY_RESULTS) {
                    mapSearchHistoryDao.delete(
                        timeStamps
                            .takeLast(timeStamps.size - MAX_SEARCH_HISTORY_RESULTS)
                    )
                }
                data.postValue(Resource.Success(Unit))
            }
        }
        return data
    }

    fun removeSearchHistory(searchResult: PlaceSearchResult): LiveData<Resource<Unit>> {
        val result = MutableLiveData<Resource<Unit>>(Resource.Loading(Unit))
        appExecutors.diskIO().execute {
            // Removal maps the result to an entity and deletes it outside any transaction, and no
            // place row is removed.
            mapSearchHistoryDao.delete(
                MapSearchHistoryDomainEntityMapper.mapFromDomain(searchResult)
            )
            result.postValue(Resource.Success(Unit))
        }
        return result
    }

}
