/*
 * True when any of the four action flags is set.
 */
package com.rentetor.rentetor.ui.place_details

fun hasActions(
    canAddExperience: Boolean,
    hasOver18: Boolean,
    hasPhone: Boolean,
    hasUrl: Boolean
): Boolean = canAddExperience || hasOver18 || hasPhone || hasUrl
