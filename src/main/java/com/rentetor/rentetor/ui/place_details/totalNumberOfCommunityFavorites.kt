/*
 * Reads the community favorites total directly from the place, whatever its kind.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

private fun totalNumberOfCommunityFavorites(
    place: Place
) = place.totalFavorites
