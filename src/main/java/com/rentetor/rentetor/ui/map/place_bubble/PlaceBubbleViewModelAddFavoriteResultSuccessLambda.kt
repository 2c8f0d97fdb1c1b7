/*
 * Reacts to each add-favorite result: on success it sets the view model's saved-to-favorite flag
 * to true and posts a navigation event to add an experience for that place.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import kotlin.Unit

internal class PlaceBubbleViewModelAddFavoriteResultSuccessLambda(private val outer:
    PlaceBubbleViewModelAddFavoriteResultLambda,
  private val place: Place) : (Resource<Unit>) -> Unit {
  override fun invoke(result: Resource<Unit>) {
    // Loading and error results fall through here and change nothing.
    if (result is Resource.Success<*>) {
      outer.model._isShowingSavedToYourFavorite.value = true

      outer.model._navigation.value = Event(
          PlaceBubbleContract.ViewInstruction.NavigateToAddExperience(place, true))
    }
  }
}
