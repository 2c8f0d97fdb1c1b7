/*
 * True only while the place-details resource is Resource.Loading; any other Resource state gives
 * false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsLoadingPlaceDetails : (Resource<Place>) -> Boolean {

    inline override fun invoke(it: Resource<Place>) = it is Resource.Loading
}
