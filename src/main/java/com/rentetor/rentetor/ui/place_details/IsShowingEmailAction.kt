package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

internal object IsShowingEmailAction : (Place) -> Boolean {
    /**
     * UNCLAIMED and FREE plans never show email, even when a Complete place has one.
     */
    override fun invoke(place: Place): Boolean = when (place.b2bPlan) {
        PlaceB2bPlan.UNCLAIMED, PlaceB2bPlan.FREE -> false

        else -> (place as? Place.Complete)?.email != null
    }
}
