/*
 * Replaces the tryout note of a reminder status through the repository and returns the call's
 * LiveData; on success a new EditTryoutNoteSuccessHandler clears the input and stores the edited
 * status.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.extensions.doOnSuccess

class EditTryoutNoteResultFunction(
    val viewModel: PlaceDetailsViewModelFlow,
    private val repository: PlacesRepository
) : (Pair<ReminderPlaceStatus, String>) -> LiveData<Resource<Unit>> {
    override fun invoke(pair: Pair<ReminderPlaceStatus, String>): LiveData<Resource<Unit>> {
        // The pair holds the status to edit and the new note text.
        val (reminderStatus, note) = pair

        return repository
            .editTryoutNote(reminderStatus.id, note)
            .doOnSuccess { success -> EditTryoutNoteSuccessHandler(this, reminderStatus, note)(success) }
    }
}
