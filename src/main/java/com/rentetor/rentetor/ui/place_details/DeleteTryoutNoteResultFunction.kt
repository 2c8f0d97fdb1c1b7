/*
 * Deletes the tryout note of a reminder status through the repository and returns the call's
 * LiveData; on a success result a new DeleteTryoutNoteSuccessHandler updates the view model with
 * the status minus its note.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.extensions.doOnSuccess

class DeleteTryoutNoteResultFunction(
    val viewModel: PlaceDetailsViewModelFlow,
    private val repository: PlacesRepository
) : (ReminderPlaceStatus) -> LiveData<Resource<Unit>> {
    override fun invoke(reminderStatus: ReminderPlaceStatus): LiveData<Resource<Unit>> {
        return repository
            .deleteTryoutNote(reminderStatus.id)
            .doOnSuccess { success -> DeleteTryoutNoteSuccessHandler(this, reminderStatus)(success) }
    }
}
