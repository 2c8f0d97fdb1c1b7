/*
 * Phone number for the contacts section, null unless the place is Place.Complete.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object PhoneInContactsSection : (Place) -> String? {
    override fun invoke(place: Place): String? = (place as? Place.Complete)?.phone
}
