/*
 * Shows the claimed badge for any b2bPlan other than UNCLAIMED, so it never appears together with
 * the claim-business actions.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

internal fun isShowingClaimedBadge(place: Place): Boolean =
    place.b2bPlan != PlaceB2bPlan.UNCLAIMED
