/*
 * Returns payment methods, passed through orNull, only for complete places; otherwise null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.orNull

private fun paymentMethods(
    place: Place
) = (place as? Place.Complete)?.paymentMethods.orNull()
