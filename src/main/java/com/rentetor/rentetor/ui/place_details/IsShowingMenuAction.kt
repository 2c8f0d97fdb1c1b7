package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object IsShowingMenuAction : (Place) -> Boolean {
    override fun invoke(place: Place): Boolean {
        val complete = place as? Place.Complete
        // Menu URLs or an external menu is enough; Incomplete places yield false.
        return !complete?.menuUrls.isNullOrEmpty() || !complete?.menuExternal.isNullOrEmpty()
    }
}
