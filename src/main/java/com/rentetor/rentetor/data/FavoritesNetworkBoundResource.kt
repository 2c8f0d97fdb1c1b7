/*
 * Fetches the user's favorite places from the API, stores them in the local places and favorites
 * tables, and reads them back filtered and sorted as Place objects.
 * RentetorApiNetworkBoundResource calls these hooks; this class only supplies what to fetch, store
 * and query.
 */
package com.rentetor.rentetor.data

import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.data.mapper.FavoritePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.PlaceDomainQueryMapper
import com.rentetor.rentetor.data.mapper.PlaceOrderingDomainEntityMapper
import com.rentetor.rentetor.data.mapper.PlacePrimaryTypeDomainEntityMapper
import com.rentetor.rentetor.database.model.PlaceQuery
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.network.model.FavoritePlaceResult

class FavoritesNetworkBoundResource(
        private val repository: PlacesRepository,
        private val forceFetch: Boolean,
        private val searchQuery: String?,
        private val type: PlacePrimaryType?,
        private val currentLocation: LatLng?,
        private val order: PlaceOrdering,
        executors: AppExecutors)
    : RentetorApiNetworkBoundResource<List<PlaceQuery>, List<FavoritePlaceResult>, List<Place>>(
        executors) {

    /**
     * Places are inserted before the favorites list is replaced, inside one transaction, so both
     * tables are written together or not at all.
     */
    override fun saveCallResult(item: List<FavoritePlaceResult>) = repository.db.runInTransaction(Runnable {
        repository.placesDao.insertPlace(
                *item.map { IncompletePlaceNetworkEntityMapper.mapFromNetwork(it.place) }.toTypedArray())
        repository.favoritePlacesDao.replace(item.map(
                FavoritePlaceNetworkEntityMapper::mapFromNetwork))
    })

    /**
     * Cached rows are ignored here; the network is hit only when the caller set forceFetch.
     */
    override fun shouldFetch(data: List<PlaceQuery>?) = forceFetch

    /**
     * A null search query becomes an empty string, while a null type or location reaches the DAO
     * as null.
     */
    override fun loadFromDb() = repository.placesDao.getFavorites(searchQuery ?: "",
            type?.run(PlacePrimaryTypeDomainEntityMapper::mapFromDomain),
            currentLocation?.latitude, currentLocation?.longitude,
            PlaceOrderingDomainEntityMapper.mapFromDomain(order))

    override fun mapToDomain(entity: List<PlaceQuery>) = entity.map(
            PlaceDomainQueryMapper::mapToDomain)

    override fun createCall() = repository.rentetorService.getFavorites()
}
