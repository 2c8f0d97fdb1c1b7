/*
 * True for a Place.Complete that has a descriptionSummary or, without one, services that orNull
 * keeps non-null; any other place gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.extensions.orNull

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsShowingAboutInfo : (Place) -> Boolean {

    inline override fun invoke(it: Place) =
        (it as? Place.Complete)?.let { it.descriptionSummary ?: it.services?.services.orNull() } !=
                null
}
