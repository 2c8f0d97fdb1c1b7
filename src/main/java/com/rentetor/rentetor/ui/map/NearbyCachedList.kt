/*
 * Reads the cachedList LiveData from a nearby paged listing and hands back that same field
 * unchanged, as a function value.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.Place

private object NearbyCachedList : (PlacesRepository.NearbyPagedListing) -> LiveData<List<Place>> {
    override fun invoke(listing: PlacesRepository.NearbyPagedListing): LiveData<List<Place>> =
        listing.cachedList
}
