/*
 * Reads the networkState LiveData from a nearby paged listing and hands back that same field
 * unchanged, as a function value.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository

private object NearbyNetworkState : (PlacesRepository.NearbyPagedListing) -> LiveData<Resource<Boolean?>> {
    override fun invoke(listing: PlacesRepository.NearbyPagedListing): LiveData<Resource<Boolean?>> =
        listing.networkState
}
