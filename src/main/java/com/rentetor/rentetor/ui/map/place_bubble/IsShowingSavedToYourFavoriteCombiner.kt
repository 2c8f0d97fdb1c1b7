/*
 * True only when a favorite was added and the add-favorite resource reached Success; any other
 * resource state gives false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource

internal data object IsShowingSavedToYourFavoriteCombiner :
        Function2<Resource<Unit>, Boolean, Boolean> {
    override fun invoke(
        addFavoriteResult: Resource<Unit>,
        hasAddedFavorite: Boolean
    ): Boolean = hasAddedFavorite && (addFavoriteResult is Resource.Success)
}
