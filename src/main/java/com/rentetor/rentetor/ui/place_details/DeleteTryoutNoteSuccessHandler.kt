/*
 * After a tryout note is deleted, clears the note input in the view model and publishes a copy of
 * the reminder status whose note is null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

class DeleteTryoutNoteSuccessHandler(
    private val outer: DeleteTryoutNoteResultFunction,
    private val reminderStatus: ReminderPlaceStatus
) : (Resource.Success<Unit>) -> Unit {
    override fun invoke(it: Resource.Success<Unit>) {
        outer.viewModel.insertingTryoutNoteInput.value = Optional.absent()
        outer.viewModel.transientReminderStatus.value = reminderStatus.copy(note = null)
    }
}
