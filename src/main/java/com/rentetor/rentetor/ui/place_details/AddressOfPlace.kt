/*
 * Maps a place to its address, which may be null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

object AddressOfPlace : (Place) -> String? {
    override fun invoke(it: Place): String? = it.address
}
