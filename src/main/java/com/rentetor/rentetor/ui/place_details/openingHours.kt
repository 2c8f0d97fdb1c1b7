/*
 * Returns a Complete place's opening hours only when periods is non-empty and checkInOut is null;
 * otherwise null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun openingHours(place: Place) = (place as? Place.Complete)?.openingHours.takeUnless {
    it == null || it.periods.isNullOrEmpty() || it.checkInOut != null
}
