/*
 * Holds the whole map screen state as one immutable value: the type filters, camera tracking, the
 * loaded places, the open info window and flags for requests in progress.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.PlaceRentetorType

/**
 * The defaults start with the EAT filter, no secondary filter, null places and nothing open or
 * loading.
 */
internal data class MapViewState(
    val placePrimaryTypeFilter: PlacePrimaryType = PlacePrimaryType.EAT,
    val placeRentetorTypeFilter: PlaceRentetorType? = null,
    val isCameraTrackingUser: Boolean = false,
    val places: List<Place>? = null,
    val openInfoWindow: Place? = null,
    val isLoadingFavorite: Boolean = false,
    val isLoadingReminder: Boolean = false,
    val isSendingComment: Boolean = false,
    val isFeatureFilterActive: Boolean = false
)
