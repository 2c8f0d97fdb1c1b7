/*
 * Shows community favorites only for a positive count; zero or negative counts hide them.
 */
package com.rentetor.rentetor.ui.place_details

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelIsCommunityFavoritesVisible : (Int) -> Boolean {

    inline override fun invoke(communityFavorites: Int) = communityFavorites > 0
}
