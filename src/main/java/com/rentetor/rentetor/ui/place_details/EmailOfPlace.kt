/*
 * Gives a complete place's email, or null for any other place kind.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

object EmailOfPlace : (Place) -> String? {
    override fun invoke(it: Place): String? =
        (it as? Place.Complete)?.email
}
