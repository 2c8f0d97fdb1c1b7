/*
 * Returns true only for a complete place with a description summary or services whose orNull
 * result is non-null; a null or non-complete place gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.orNull

internal fun isShowingAboutInfo(place: Place?): Boolean =
    (place as? Place.Complete)?.descriptionSummary != null ||
    (place as? Place.Complete)?.services?.services.orNull() != null
