/*
 * Immutable snapshot that the search view model replaces through copy(). results is null when no
 * list is held.
 */
package com.rentetor.rentetor.views

import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction

data class MapSearchViewState(
    val isLoading: Boolean = false,
    val results: List<RentetorAutocompletePrediction>? = null,
    val isFetchingPlaceDetails: Boolean = false,
    val isShowingEmptyState: Boolean = false
)
