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

/**
 * Determines whether to show the email action button.
 *
 * Hides email for unclaimed places or places with "Free" B2B plan,
 * and only shows it if the place's email is available.
 */
fun isShowingEmailAction(place: Place): Boolean {
    val planAllowsEmail: Boolean = when (place.b2bPlan) {
        PlaceB2bPlan.UNCLAIMED,
        PlaceB2bPlan.FREE -> false
        else -> true
    }
    
    // The plan check runs first, so unclaimed or free places hide email even when one exists.
    if (!planAllowsEmail) return false
    
    return (place as? Place.Complete)?.email != null
}
