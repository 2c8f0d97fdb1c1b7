/*
 * Gives a complete place's check-in/out hours; null for other places or missing hours.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.OpeningHours
import com.rentetor.rentetor.domain.model.Place

fun checkInOut(place: Place): OpeningHours.CheckInOut? {
    return (place as? Place.Complete)?.openingHours?.checkInOut
}
