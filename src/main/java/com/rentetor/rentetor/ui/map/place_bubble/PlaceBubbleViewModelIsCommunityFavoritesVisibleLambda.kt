/*
 * Returns true only for a positive count, so zero and negative counts give false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

internal object PlaceBubbleViewModelIsCommunityFavoritesVisibleLambda : (Int) -> Boolean {
  override fun invoke(communityFavoritesCount: Int): Boolean = communityFavoritesCount > 0
}
