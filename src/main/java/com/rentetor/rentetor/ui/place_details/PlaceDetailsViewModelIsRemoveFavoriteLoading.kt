/*
 * True only while the remove-favorite resource is Resource.Loading; any other Resource state gives
 * false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import kotlin.Unit

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsRemoveFavoriteLoading : (Resource<Unit>) -> Boolean {

    inline override fun invoke(it: Resource<Unit>) = it is Resource.Loading
}
