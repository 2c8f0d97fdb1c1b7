/*
 * Reads a place's community favorite count, which every place has, complete or not.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal object PlaceDetailsTotalNumberOfCommunityFavorites : (Place) -> Int {

	override fun invoke(it: Place): Int {
		return it.totalFavorites
	}
}
