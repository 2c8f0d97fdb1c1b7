/*
 * Supplies the hooks a RentetorApiNetworkBoundResource uses to serve the user's reminder places.
 * These are a database query for cached PlaceQuery rows, a service call returning
 * ReminderPlaceResult items, a step that saves those items, and a mapping to domain Place objects.
 * The cached query is filtered by search text, primary type and current location, and sorted by
 * the given ordering. Whether the network is called depends only on forceFetch.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.PlaceDomainQueryMapper
import com.rentetor.rentetor.data.mapper.PlaceOrderingDomainEntityMapper
import com.rentetor.rentetor.data.mapper.PlacePrimaryTypeDomainEntityMapper
import com.rentetor.rentetor.data.mapper.ReminderPlaceNetworkEntityMapper
import com.rentetor.rentetor.database.model.PlaceQuery
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.network.model.ReminderPlaceResult

class ReminderNetworkBoundResource(
    private val repository: PlacesRepository,
    private val forceFetch: Boolean,
    private val searchQuery: String?,
    private val type: PlacePrimaryType?,
    private val currentLocation: LatLng?,
    private val order: PlaceOrdering,
    appExecutors: AppExecutors
) : RentetorApiNetworkBoundResource<List<PlaceQuery>, List<ReminderPlaceResult>, List<Place>>(
    appExecutors = appExecutors)
{

    override fun saveCallResult(item: List<ReminderPlaceResult>) {
        // Both writes run in one transaction, so the place rows and the reminder list are
        // committed together or not at all. Places are inserted before the reminders are replaced.
        repository.db.runInTransaction {
            repository.placesDao.insertPlace(
                *item.map { reminderPlaceNetwork -> reminderPlaceNetwork.place.let { IncompletePlaceNetworkEntityMapper.mapFromNetwork(it) } }
                    .toTypedArray()
            )
            repository.reminderPlacesDao.replace(item.map { reminderPlaceNetwork ->
                ReminderPlaceNetworkEntityMapper.mapFromNetwork(
                    reminderPlaceNetwork
                )
            })

        }
    }

    /**
     * The cached data is not consulted, so the fetch decision is fixed when the resource is
     * constructed.
     */
    override fun shouldFetch(data: List<PlaceQuery>?): Boolean = forceFetch

    override fun loadFromDb(): LiveData<List<PlaceQuery>> {
        // A null search query becomes an empty string. A null type or location is passed to the
        // query as null, one value for each coordinate.
        return repository.placesDao.getReminders(
            searchQuery.orEmpty(),
            type?.let(PlacePrimaryTypeDomainEntityMapper::mapFromDomain),
            currentLocation?.latitude,
            currentLocation?.longitude,
            PlaceOrderingDomainEntityMapper.mapFromDomain(order)
        )
    }

    override fun mapToDomain(entity: List<PlaceQuery>): List<Place> =
        entity.map(PlaceDomainQueryMapper::mapToDomain)

    override fun createCall(): LiveData<RentetorApiResponse<List<ReminderPlaceResult>>> {
        return repository.rentetorService.getReminders()
    }

}
