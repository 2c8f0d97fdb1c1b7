/*
 * Wraps a complete place's check-in/out times in an Optional; it is absent when the place is not
 * complete, has no opening hours or has no such times.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.OpeningHours
import com.rentetor.rentetor.domain.model.Place

object CheckInOutOfPlace : (Place) -> Optional<OpeningHours.CheckInOut> {
    override fun invoke(it: Place): Optional<OpeningHours.CheckInOut> {
        return Optional.ofNullable(
            (it as? Place.Complete)?.openingHours?.checkInOut
        )
    }
}
