/*
 * Picks the map pins: the initial list when it holds any places, otherwise the cached list, even
 * if the cached list is empty too.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.domain.model.Place

private object MapPinsMerger : (List<Place>, List<Place>) -> List<Place> {
    override fun invoke(cached: List<Place>, initial: List<Place>): List<Place> =
        if (initial.isNotEmpty()) initial else cached
}
