/*
 * Shows guest feedback only when the list has at least one entry.
 */
package com.rentetor.rentetor.ui.place_details


internal object IsShowingGuestFeedback : (List<String>) -> Boolean {
    override fun invoke(guestFeedback: List<String>): Boolean = guestFeedback.isNotEmpty()
}

internal fun isShowingGuestFeedback(guestFeedback: List<*>): Boolean =
    guestFeedback.isNotEmpty()
