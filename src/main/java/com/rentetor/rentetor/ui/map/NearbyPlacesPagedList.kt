/*
 * Reads the pagedList LiveData from a nearby paged listing and hands back that same field
 * unchanged, as a function value.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.Place

private object NearbyPlacesPagedList : (PlacesRepository.NearbyPagedListing) -> LiveData<PagedList<Place>> {
    override fun invoke(listing: PlacesRepository.NearbyPagedListing): LiveData<PagedList<Place>> =
        listing.pagedList
}
