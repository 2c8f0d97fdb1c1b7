/*
 * Shows the claim-business actions exactly when b2bPlan equals UNCLAIMED, which is the negation of
 * the claimed-badge check.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsShowingClaimBusinessActions : (Place) -> Boolean {

    inline override fun invoke(it: Place) = it.b2bPlan == PlaceB2bPlan.UNCLAIMED
}
