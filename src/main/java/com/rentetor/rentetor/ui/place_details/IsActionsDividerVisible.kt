/*
 * This needs both the actions flag and a non-null hours value, while the card needs only one.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.OpeningHours

fun isActionsDividerVisible(
    openingHours: OpeningHours?,
    checkInOut: OpeningHours.CheckInOut?,
    isActionsVisible: Boolean
): Boolean = isActionsVisible && (openingHours != null || checkInOut != null)
