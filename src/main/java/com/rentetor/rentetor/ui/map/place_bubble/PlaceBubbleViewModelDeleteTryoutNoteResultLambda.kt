/*
 * Deletes the tryout note of a reminder status through the repository and returns that LiveData.
 * On success a handler clears the note input and publishes the status with its note removed.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.extensions.doOnSuccess
import kotlin.Unit

internal class PlaceBubbleViewModelDeleteTryoutNoteResultLambda(
  internal val model: PlaceBubbleViewModel,
  private val placesRepository: PlacesRepository
) : (ReminderPlaceStatus) -> LiveData<Resource<Unit>> {
  /**
   * A fresh success handler is built for each success result.
   */
  override fun invoke(reminderStatus: ReminderPlaceStatus): LiveData<Resource<Unit>> =
    placesRepository.deleteTryoutNote(reminderStatus.id)
        .doOnSuccess { PlaceBubbleViewModelDeleteTryoutNoteResultSuccessLambda(this,
        reminderStatus)(it) }
}
