/*
 * Returns a complete place's guest feedback, or an empty list otherwise.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun guestFeedback(place: Place): List<String> {
    return (place as? Place.Complete)?.guestFeedback ?: emptyList()
}
