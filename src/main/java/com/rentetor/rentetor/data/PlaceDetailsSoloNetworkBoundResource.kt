/*
 * Keeps one place's full details available by id: the API call fetches the complete place, the
 * result is written to the places table, and the stored row for that id is mapped to a Place.
 * Whether to fetch and whether to keep observing the database are passed to the base class through
 * fetchStrategy and keepObservingDatabase.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.data.mapper.CompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.PlaceDomainQueryMapper
import com.rentetor.rentetor.database.model.PlaceQuery
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.network.model.CompletePlaceResult

class PlaceDetailsSoloNetworkBoundResource(
        private val repository: PlacesRepository,
        private val id: Long,
        keepObservingDatabase: Boolean,
        fetchStrategy: FetchStrategy,
        executors: AppExecutors)
    : RentetorApiNetworkBoundResource<PlaceQuery, CompletePlaceResult, Place>(
        executors,
        keepObservingDatabase,
        fetchStrategy) {

    override fun saveCallResult(item: CompletePlaceResult) {
        repository.placesDao.insertPlace(CompletePlaceNetworkEntityMapper.mapFromNetwork(item))
    }

    override fun loadFromDb() = repository.placesDao.getPlaceDetails(id)

    override fun mapToDomain(entity: PlaceQuery) = PlaceDomainQueryMapper.mapToDomain(entity!!)

    override fun createCall() = repository.rentetorService.placeDetailsSolo(id)
}
