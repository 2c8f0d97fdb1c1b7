/*
 * The claimed badge shows for any b2b plan except UNCLAIMED, the same test the directions check
 * uses.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

internal object IsShowingClaimedBadgePredicate: Function1<Place, Boolean> {
    override fun invoke(place: Place): Boolean {
        return place.b2bPlan != PlaceB2bPlan.UNCLAIMED
    }
}
