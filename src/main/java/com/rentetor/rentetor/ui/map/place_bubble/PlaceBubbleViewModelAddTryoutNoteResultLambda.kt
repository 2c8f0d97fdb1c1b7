/*
 * Sends a tryout note for a reminder status to the repository and returns that LiveData. On
 * success it clears the note input and stores an updated copy of the status on the view model.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.extensions.doOnSuccess
import kotlin.Pair
import kotlin.Unit

internal class PlaceBubbleViewModelAddTryoutNoteResultLambda(
  internal val model: PlaceBubbleViewModel,
  private val placesRepository: PlacesRepository
) : (Pair<ReminderPlaceStatus, String>) -> LiveData<Resource<Unit>> {
  override fun invoke(pair: Pair<ReminderPlaceStatus, String>): LiveData<Resource<Unit>> {
    // The pair carries the status being annotated and the note text; only the status id goes to
    // the repository.
    val reminderStatus = pair.first
    val note = pair.second

    return placesRepository.addTryoutNote(reminderStatus.id, note)
        .doOnSuccess { PlaceBubbleViewModelAddTryoutNoteResultSuccessLambda(this, reminderStatus,
        note)(it) }
  }
}
