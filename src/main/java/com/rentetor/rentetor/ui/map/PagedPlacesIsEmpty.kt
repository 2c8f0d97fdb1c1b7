/*
 * Returns true when the paged place list currently holds no items. The parameter is the whole
 * list, not a single place.
 */
package com.rentetor.rentetor.ui.map

import androidx.paging.PagedList
import com.rentetor.rentetor.domain.model.Place

internal object PagedPlacesIsEmpty : (PagedList<Place>) -> Boolean {
    override fun invoke(place: PagedList<Place>): Boolean = place.isEmpty()
}
