/*
 * True only when the share-experience flag is set and adding the favorite ended in
 * Resource.Success; any other state gives false.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource

internal object IsShowingSavedToYourFavorite : (Resource<Unit>, Boolean) -> Boolean {
    override fun invoke(
        addFavoriteResult: Resource<Unit>,
        shareExperienceResult: Boolean
    ): Boolean = shareExperienceResult && addFavoriteResult is Resource.Success
}
