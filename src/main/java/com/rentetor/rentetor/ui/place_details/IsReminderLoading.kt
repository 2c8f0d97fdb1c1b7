/*
 * Treats the reminder as busy while either its add or its remove result is still Loading.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

internal fun isReminderLoading(addReminderResult: Resource<Unit>, removeReminderResult: Resource<Unit>): Boolean =
    addReminderResult is Resource.Loading || removeReminderResult is Resource.Loading
