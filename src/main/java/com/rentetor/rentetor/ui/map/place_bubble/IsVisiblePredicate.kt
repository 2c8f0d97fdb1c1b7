/*
 * The bubble is visible whenever a place is present; null hides it.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place

internal data object IsVisiblePredicate : Function1<Place?, Boolean> {
    override fun invoke(place: Place?): Boolean = place != null
}
