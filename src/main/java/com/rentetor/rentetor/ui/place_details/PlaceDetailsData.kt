/*
 * Extracts the place held by a details Resource, which may be null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place

internal object PlaceDetailsData : (Resource<out Place>) -> Place? {
    override fun invoke(placeDetails: Resource<out Place>): Place? = placeDetails.data
}
