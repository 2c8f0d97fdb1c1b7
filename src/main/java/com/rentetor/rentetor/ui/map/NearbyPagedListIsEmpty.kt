/*
 * Maps a nearby listing's paged list LiveData to a Boolean LiveData. Each emitted page list is
 * passed through PagedPlacesIsEmpty, so the result is true whenever that list is empty.
 */
package com.rentetor.rentetor.ui.map

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.data.PlacesRepository

private object NearbyPagedListIsEmpty : (PlacesRepository.NearbyPagedListing) -> LiveData<Boolean> {
    override fun invoke(listing: PlacesRepository.NearbyPagedListing): LiveData<Boolean> =
        mapLives(listing.pagedList, PagedPlacesIsEmpty)
}
