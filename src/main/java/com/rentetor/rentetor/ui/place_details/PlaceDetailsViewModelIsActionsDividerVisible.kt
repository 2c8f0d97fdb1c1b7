/*
 * Shows the divider only when actions exist and opening hours or check-in/out is also present.
 * Note that hasActions is the third argument here, but the first in the actions-card check.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.OpeningHours

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsActionsDividerVisible :
    (Optional<OpeningHours>, Optional<OpeningHours.CheckInOut>, Boolean) -> Boolean {

    inline override fun invoke(
        openingHours: Optional<OpeningHours>,
        checkInOut: Optional<OpeningHours.CheckInOut>,
        hasActions: Boolean
    ) = hasActions && (openingHours.isPresent || checkInOut.isPresent)
}
