/*
 * Persists each batch of nearby results delivered through LiveData. On the disk executor it stores
 * the places and marks their ids as nearby in one transaction, then runs the batch's completion
 * callback.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.Observer

import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.database.model.NearbyPlaceEntity
import com.rentetor.rentetor.network.model.IncompletePlaceResult

class NearbyPlacesSaveObserver(private val repository: PlacesRepository)
    : Observer<Pair<List<IncompletePlaceResult>, () -> Unit>> {

    override fun onChanged(pair: Pair<List<IncompletePlaceResult>, () -> Unit>)
            = pair.let { (results, onComplete) ->
        repository.appExecutors.diskIO().execute {
            repository.db.runInTransaction(Runnable {
                repository.placesDao.insertPlace(
                        *results.map(IncompletePlaceNetworkEntityMapper::mapFromNetwork).toTypedArray())
                repository.nearbyPlacesDao.insertOrIgnore(
                        results.map { NearbyPlaceEntity(it.id) })
                // onComplete runs on the disk thread inside the transaction, after both writes; if
                // it throws, the transaction fails with it.
                onComplete()
            })
        }
    }

}
