/*
 * Treats a place as a favorite whenever favoriteStatus is non-null, whatever value that status
 * holds.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsFavorite : (Place) -> Boolean {

    inline override fun invoke(it: Place) = it.favoriteStatus != null
}
