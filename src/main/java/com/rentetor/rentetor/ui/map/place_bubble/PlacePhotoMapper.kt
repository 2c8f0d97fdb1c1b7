/*
 * Uses the place's image URL as its photo, which may be null.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place

internal object PlacePhotoMapper : Function1<Place, String?> {
    override fun invoke(place: Place): String? = place.imageUrl
}
