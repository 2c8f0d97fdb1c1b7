/*
 * Decides whether the contacts section appears: true only for a Place.Complete with a website,
 * phone or email set.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object IsShowingContactsSection : (Place) -> Boolean {
    override fun invoke(place: Place): Boolean = with(place as? Place.Complete) {
        this?.website != null || this?.phone != null || this?.email != null
    }
}

/**
 * A null place gives false, like an incomplete one.
 */
internal fun isShowingContactsSection(place: Place?): Boolean =
    (place as? Place.Complete)?.website != null ||
        (place as? Place.Complete)?.phone != null ||
        (place as? Place.Complete)?.email != null
