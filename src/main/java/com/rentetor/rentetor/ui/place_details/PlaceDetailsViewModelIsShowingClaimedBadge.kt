/*
 * Shows the claimed badge for any b2bPlan value except UNCLAIMED, so exactly one of this check and
 * the claim-business check is true.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsShowingClaimedBadge : (Place) -> Boolean {

    inline override fun invoke(it: Place) = it.b2bPlan != PlaceB2bPlan.UNCLAIMED
}
