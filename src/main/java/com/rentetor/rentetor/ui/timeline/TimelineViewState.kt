/*
 * Loading flags for fetching the selected user and place and for favorite and reminder actions;
 * each starts false.
 */
package com.rentetor.rentetor.ui.timeline

data class TimelineViewState(
    val isFetchingSelectedUser: Boolean = false,
    val isFetchingSelectedPlace: Boolean = false,
    val isFavoriteLoading: Boolean = false,
    val isReminderLoading: Boolean = false
)
