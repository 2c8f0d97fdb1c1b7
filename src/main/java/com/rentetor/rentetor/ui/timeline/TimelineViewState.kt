package com.rentetor.rentetor.ui.timeline

/**
 * Every flag defaults to false, so a new state shows no loading or fetching.
 */
data class TimelineViewState(
    val isFetchingSelectedUser: Boolean = false,
    val isFetchingSelectedPlace: Boolean = false,
    val isLoadingFavorite: Boolean = false,
    val isLoadingReminder: Boolean = false
)
