package com.rentetor.rentetor.ui.place_details

/**
 * The element type is ignored, and only emptiness decides visibility.
 */
internal fun isShowingGuestFeedback(guestFeedback: List<*>): Boolean =
    guestFeedback.isNotEmpty()
