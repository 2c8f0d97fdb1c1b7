/*
 * Saves a tryout note for a reminder status through the repository and returns the call's
 * LiveData; a success result goes to a fresh AddTryoutNoteSuccessHandler that updates the view
 * model.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.extensions.doOnSuccess

class AddTryoutNoteResultFunction(
    val viewModel: PlaceDetailsViewModelFlow,
    private val repository: PlacesRepository
) : (Pair<ReminderPlaceStatus, String>) -> LiveData<Resource<Unit>> {
    override fun invoke(pair: Pair<ReminderPlaceStatus, String>): LiveData<Resource<Unit>> {
        val (reminderStatus, note) = pair

        // The handler gets the original status and note so it can build the updated status itself.
        return repository
            .addTryoutNote(reminderStatus.id, note)
            .doOnSuccess { success -> AddTryoutNoteSuccessHandler(this, reminderStatus, note)(success) }
    }
}
