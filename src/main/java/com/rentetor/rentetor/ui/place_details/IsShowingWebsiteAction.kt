/*
 * Website action is hidden for unclaimed and free plans; otherwise a Place.Complete needs a
 * website and no menu URLs or external menus.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

internal object IsShowingWebsiteAction : (Place) -> Boolean {
    override fun invoke(place: Place): Boolean = when (place.b2bPlan) {
        PlaceB2bPlan.UNCLAIMED, PlaceB2bPlan.FREE -> false

        else -> with(place as? Place.Complete) {
            this?.website != null && this?.menuUrls.isNullOrEmpty() && this?.menuExternal.isNullOrEmpty()
        }
    }
}
