/*
 * Holds the search bar's visibility flag, optional query text, optional primary-type filter and
 * the ordering, which defaults to chronological.
 */
package com.rentetor.rentetor.utils

import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.PlacePrimaryType

data class PlaceFilterWithSearchQueryState(
    val isVisible: Boolean,
    val searchQuery: String? = null,
    val placePrimaryFilter: PlacePrimaryType? = null,
    val placeOrdering: PlaceOrdering = PlaceOrdering.CHRONOLOGICALLY,
)
