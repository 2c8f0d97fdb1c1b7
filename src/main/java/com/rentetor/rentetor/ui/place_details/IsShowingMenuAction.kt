package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object IsShowingMenuAction : (Place) -> Boolean {
    override fun invoke(place: Place): Boolean {
        val complete = place as? Place.Complete
        // Menu URLs or an external menu is enough; Incomplete places yield false.
        return !complete?.menuUrls.isNullOrEmpty() || !complete?.menuExternal.isNullOrEmpty()
    }
}

/**
 * Determines whether to show the menu action button.
 *
 * The menu action is shown if there are menu URLs or external menu links.
 */
fun isShowingMenuAction(place: Place): Boolean {
    val menuUrls = (place as? Place.Complete)?.menuUrls
    if (!menuUrls.isNullOrEmpty()) return true
    
    // Reached only when menu URLs are null or empty; external links then decide alone.
    val menuExternal = (place as? Place.Complete)?.menuExternal
    return !menuExternal.isNullOrEmpty()
}
