/*
 * Decides whether to show the website action, which is always hidden for UNCLAIMED or FREE plans
 * and for places that are not Complete.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

fun isShowingWebsiteAction(place: Place) = when {
    place.b2bPlan == PlaceB2bPlan.UNCLAIMED || place.b2bPlan == PlaceB2bPlan.FREE -> false
    place is Place.Complete -> when {
        place.website == null -> false
        // A Complete place that has a website still hides the action when it has any menu URLs or
        // external menu entries.
        !place.menuUrls.isNullOrEmpty() -> false
        !place.menuExternal.isNullOrEmpty() -> false
        else -> true
    }
    else -> false
}
