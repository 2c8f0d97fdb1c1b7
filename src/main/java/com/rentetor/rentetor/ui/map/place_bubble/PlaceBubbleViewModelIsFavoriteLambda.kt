/*
 * A place is a favorite whenever favoriteStatus is non-null, whatever that status holds.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place

internal object PlaceBubbleViewModelIsFavoriteLambda : (Place) -> Boolean {
  override fun invoke(place: Place): Boolean = place.favoriteStatus != null
}
