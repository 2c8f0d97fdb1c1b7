/*
 * Adds the shown place to the repository's favorites and returns that call's LiveData, with a
 * handler attached that runs on each emitted result.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.LiveData
import com.snakydesign.livedataextensions.doAfterNext
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository

class AddFavoriteResultFunction(
    val viewModel: PlaceDetailsViewModelFlow,
    private val repository: PlacesRepository
) : (Unit) -> LiveData<Resource<Unit>> {
    /**
     * The Unit argument is ignored; the place id always comes from viewModel.initialPlace.
     */
    override fun invoke(unit: Unit) =
        repository
            .addFavorite(viewModel.initialPlace.id)
            .doAfterNext(AddFavoriteSuccessHandler(this))
}
