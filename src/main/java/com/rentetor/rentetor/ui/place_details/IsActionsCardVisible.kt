/*
 * The card is visible when the actions flag is set or either hours value is non-null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.OpeningHours

fun isActionsCardVisible(
    isActionsVisible: Boolean,
    openingHours: OpeningHours?,
    checkInOut: OpeningHours.CheckInOut?
): Boolean = isActionsVisible || openingHours != null || checkInOut != null
