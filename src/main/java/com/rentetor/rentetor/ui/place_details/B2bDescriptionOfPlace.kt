/*
 * Gives a complete place's summary, else its full description, else an empty string; any other
 * place kind yields empty text.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

object B2bDescriptionOfPlace : (Place) -> String {
    override fun invoke(place: Place): String =
        (place as? Place.Complete)?.descriptionSummary
            ?: (place as? Place.Complete)?.descriptionFull
            ?: ""
}
