/*
 * Maps a place to one flat list of its service icons, or null when the place is not complete.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.IconData
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.orNull

internal object PlaceDetailsServices : (Place) -> List<IconData>? {

	override fun invoke(it: Place): List<IconData>? {
		// orNull() unwraps the services holder, then the grouped lists under values are joined
		// into a single list.
		return (it as? Place.Complete)?.services?.services.orNull()?.values?.flatten()
	}
}
