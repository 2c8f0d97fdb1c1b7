/*
 * Reads guestFeedback from a Place.Complete and falls back to an empty list for other places or
 * null feedback.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelGuestFeedback : (Place) -> List<String> {

    inline override fun invoke(it: Place) = (it as? Place.Complete)?.guestFeedback ?: emptyList()
}
