/*
 * Phone action shows only for a Place.Complete whose phone is non-null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object IsShowingPhoneAction : (Place) -> Boolean {
    override fun invoke(place: Place): Boolean = (place as? Place.Complete)?.phone != null
}
