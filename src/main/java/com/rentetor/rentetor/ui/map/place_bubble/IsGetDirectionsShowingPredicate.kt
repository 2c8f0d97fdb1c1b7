/*
 * Directions show for any b2b plan other than UNCLAIMED, so unclaimed places get no directions.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

internal object IsGetDirectionsShowingPredicate : Function1<Place, Boolean> {
    override fun invoke(place: Place): Boolean =
        place.b2bPlan != PlaceB2bPlan.UNCLAIMED
}
