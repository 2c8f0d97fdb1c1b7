/*
 * Decides whether a place has regular opening hours to show, returning them wrapped in an
 * Optional.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.OpeningHours
import com.rentetor.rentetor.domain.model.Place

object OpeningHoursOfPlace : (Place) -> Optional<OpeningHours> {
    // Opening hours are only shown when there are periods and no check-in/out times.
    override fun invoke(it: Place): Optional<OpeningHours> {
        // Example: hours with two periods and a non-null checkInOut give absent, and a place that
        // is not complete also gives absent.
        return (it as? Place.Complete)
            ?.openingHours
            ?.takeIf { openingHours ->
                !openingHours.periods.isNullOrEmpty()
            }
            ?.takeIf { _ ->
                (it as? Place.Complete)?.openingHours?.checkInOut == null
            }
            ?.let { openingHours -> Optional.of(openingHours) }
            ?: Optional.absent()
    }
}
