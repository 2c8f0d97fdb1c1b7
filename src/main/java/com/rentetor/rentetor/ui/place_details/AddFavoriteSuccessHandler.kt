/*
 * Reacts to the results of adding a favorite by raising the saved-to-favorites flag and queuing
 * navigation to add an experience for the same place.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

class AddFavoriteSuccessHandler(
    private val outer: AddFavoriteResultFunction
) : (Resource<Unit>) -> Unit {
    override fun invoke(result: Resource<Unit>) {
        // Results that are not Success, such as loading or error, change nothing.
        if (result is Resource.Success) {
            outer.viewModel._isShowingSavedToYourFavorite.value = true
            outer.viewModel._navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.NavigateToAddExperience(
                    outer.viewModel.initialPlace,
                    true
                )
            )
        }
    }
}
