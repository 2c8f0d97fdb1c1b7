/*
 * Gives the website only for a complete place; any other place kind or null gives null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object WebsiteInContactsSelector {

    operator fun invoke(
        place: Place?
    ): String? = when (place) {
        is Place.Complete -> place.website
        else -> null
    }
}
