/*
 * Maps a place id straight to the repository's add-reminder LiveData, with no follow-up action, so
 * the caller alone observes and handles the result.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import kotlin.Unit

internal class PlaceBubbleViewModelAddReminderActionLambda(
  private val placesRepository: PlacesRepository
) : (Long) -> LiveData<Resource<Unit>> {
  override fun invoke(placeId: Long): LiveData<Resource<Unit>> =
    placesRepository.addReminder(placeId)
}
