/*
 * The favorite control counts as loading whenever either the add flag or the remove flag is true.
 */
package com.rentetor.rentetor.ui.map.place_bubble

internal data object IsFavoriteLoadingCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(
        addFavoriteAction: Boolean,
        removeFavoriteAction: Boolean
    ): Boolean =
        addFavoriteAction || removeFavoriteAction
}
