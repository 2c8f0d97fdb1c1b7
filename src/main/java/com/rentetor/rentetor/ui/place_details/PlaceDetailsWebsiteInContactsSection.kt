/*
 * Gives the website shown in the contacts section, present only on complete places and null
 * otherwise.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object PlaceDetailsWebsiteInContactsSection : (Place) -> String? {

	override fun invoke(it: Place): String? {
		return (it as? Place.Complete)?.website
	}
}
