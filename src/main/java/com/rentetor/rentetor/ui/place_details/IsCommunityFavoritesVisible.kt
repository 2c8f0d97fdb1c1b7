/*
 * The community favorites show only when the place's favorites total is above zero.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun isCommunityFavoritesVisible(place: Place): Boolean = place.totalFavorites > 0
