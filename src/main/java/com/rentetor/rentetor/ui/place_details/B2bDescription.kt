/*
 * Returns a complete place's summary, else its full description, else an empty string.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun b2bDescription(place: Place): String {
    val complete = place as? Place.Complete
    return complete?.descriptionSummary ?: complete?.descriptionFull ?: ""
}
