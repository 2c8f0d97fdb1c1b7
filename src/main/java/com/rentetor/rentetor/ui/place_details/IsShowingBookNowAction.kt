/*
 * Returns true only for a complete place with a non-null bookNowUrl; a null place gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

internal fun isShowingBookNowAction(place: Place?): Boolean =
    (place as? Place.Complete)?.bookNowUrl != null
