/*
 * Unwraps an Optional of opening hours into a nullable value through its orNull call.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.OpeningHours

internal object OpeningHoursOrNull : (Optional<OpeningHours>) -> OpeningHours? {
    override fun invoke(openingHours: Optional<OpeningHours>): OpeningHours? = openingHours.orNull()
}
