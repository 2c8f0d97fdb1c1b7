/*
 * Stateless singleton that creates a fresh guest feedback adapter on every call.
 */
package com.rentetor.rentetor.ui.place_details

internal object GuestFeedbackAdapterFactory : Function0<PlaceDetailsGuestFeedbackAdapter> {
    override fun invoke(): PlaceDetailsGuestFeedbackAdapter = PlaceDetailsGuestFeedbackAdapter()
}
