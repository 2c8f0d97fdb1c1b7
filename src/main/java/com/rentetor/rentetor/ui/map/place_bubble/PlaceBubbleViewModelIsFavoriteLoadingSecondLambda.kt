/*
 * Applies the same check as the add-favorite loading flag to the value named removeFavoriteResult:
 * true only for Resource.Loading.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import kotlin.Unit

internal object PlaceBubbleViewModelIsFavoriteLoadingSecondLambda : (Resource<Unit>) -> Boolean {
  override fun invoke(removeFavoriteResult: Resource<Unit>): Boolean =
    removeFavoriteResult is Resource.Loading
}
