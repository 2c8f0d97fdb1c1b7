/*
 * Reads a place's total favorites count as a plain (Place) -> Int function.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place

object TotalFavoritesSelector : (Place) -> Int {
    override fun invoke(place: Place) = place.totalFavorites
}
