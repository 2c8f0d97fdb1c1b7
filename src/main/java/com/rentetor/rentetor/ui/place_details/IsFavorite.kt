/*
 * Any non-null favorite status counts as favorite, whatever the place kind.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun isFavorite(place: Place): Boolean {
    return place.favoriteStatus != null
}
