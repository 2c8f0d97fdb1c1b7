/*
 * Sends an edited tryout note for a reminder status to the repository and returns its LiveData. On
 * success the note input is closed and a copy of the status with the edited text is published.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.extensions.doOnSuccess
import kotlin.Pair
import kotlin.Unit

internal class PlaceBubbleViewModelEditTryoutNoteResultLambda(
  internal val model: PlaceBubbleViewModel,
  private val placesRepository: PlacesRepository
) : (Pair<ReminderPlaceStatus, String>) -> LiveData<Resource<Unit>> {
  override fun invoke(pair: Pair<ReminderPlaceStatus, String>): LiveData<Resource<Unit>> {
    val reminderStatus = pair.first
    val note = pair.second

    // This follows the same flow as adding a note, but goes through editTryoutNote with the status
    // id.
    return placesRepository.editTryoutNote(reminderStatus.id, note)
        .doOnSuccess { PlaceBubbleViewModelEditTryoutNoteResultSuccessLambda(this, reminderStatus,
        note)(it) }
  }
}
