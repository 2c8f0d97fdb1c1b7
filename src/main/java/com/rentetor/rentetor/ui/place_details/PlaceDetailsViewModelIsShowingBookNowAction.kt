/*
 * True only for a Place.Complete whose bookNowUrl is non-null; an empty URL string still counts.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsShowingBookNowAction : (Place) -> Boolean {

    inline override fun invoke(it: Place) = (it as? Place.Complete)?.bookNowUrl != null
}
