/*
 * True only while the add-favorite result is a Resource.Loading; other Resource states give false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import kotlin.Unit

internal object PlaceBubbleViewModelIsFavoriteLoadingLambda : (Resource<Unit>) -> Boolean {
  override fun invoke(addFavoriteResult: Resource<Unit>): Boolean =
    addFavoriteResult is Resource.Loading
}
