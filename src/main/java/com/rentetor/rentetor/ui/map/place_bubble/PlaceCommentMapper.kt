/*
 * Reads the place's optional comment, giving null when it has none.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place

internal object PlaceCommentMapper: Function1<Place, String?> {
    override fun invoke(place: Place): String? = place.comment
}
