/*
 * Unwraps an Optional of check-in/out times into a nullable value, giving null when it is absent.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.OpeningHours

object CheckInOutFromOptional : (Optional<OpeningHours.CheckInOut>) -> OpeningHours.CheckInOut? {
    override fun invoke(it: Optional<OpeningHours.CheckInOut>): OpeningHours.CheckInOut? =
        it.orNull()
}
