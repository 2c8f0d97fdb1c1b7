/*
 * Payment methods come only from a Place.Complete and pass through the extensions orNull helper;
 * an incomplete place feeds it null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.PaymentMethod
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.orNull

internal object PaymentMethods : (Place) -> List<PaymentMethod>? {
    override fun invoke(place: Place): List<PaymentMethod>? =
        (place as? Place.Complete)?.paymentMethods.orNull()
}
