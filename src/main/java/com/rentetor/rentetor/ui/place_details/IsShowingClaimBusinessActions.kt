/*
 * Offers the claim-business actions exactly when the place's b2bPlan is UNCLAIMED, the opposite of
 * isShowingClaimedBadge.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

internal fun isShowingClaimBusinessActions(place: Place): Boolean =
    place.b2bPlan == PlaceB2bPlan.UNCLAIMED
