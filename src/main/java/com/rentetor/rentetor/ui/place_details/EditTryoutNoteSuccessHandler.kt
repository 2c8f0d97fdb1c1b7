/*
 * After a tryout note is edited, clears the note input in the view model and publishes a copy of
 * the reminder status carrying the edited note, as the add flow does.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

class EditTryoutNoteSuccessHandler(
    private val outer: EditTryoutNoteResultFunction,
    private val reminderStatus: ReminderPlaceStatus,
    private val note: String
) : (Resource.Success<Unit>) -> Unit {
    override fun invoke(it: Resource.Success<Unit>) {
        outer.viewModel.insertingTryoutNoteInput.value = Optional.absent()
        outer.viewModel.transientReminderStatus.value = reminderStatus.copy(note = note)
    }
}
