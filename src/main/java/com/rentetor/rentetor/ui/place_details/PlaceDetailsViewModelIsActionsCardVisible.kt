/*
 * Shows the actions card when there is at least one action or when opening hours or check-in/out
 * is present; for example, no actions plus opening hours gives true.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.OpeningHours

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsActionsCardVisible :
    (Boolean, Optional<OpeningHours>, Optional<OpeningHours.CheckInOut>) -> Boolean {

    inline override fun invoke(
        hasActions: Boolean,
        openingHours: Optional<OpeningHours>,
        checkInOut: Optional<OpeningHours.CheckInOut>
    ) = hasActions || openingHours.isPresent || checkInOut.isPresent
}
