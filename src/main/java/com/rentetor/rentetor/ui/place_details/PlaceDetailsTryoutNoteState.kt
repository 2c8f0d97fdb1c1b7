/*
 * Derives the tryout note section's view state from the reminder status, the draft note text and
 * three pending flags. A null draft means no edit is open, and a missing reminder hides the
 * section whatever the other inputs are.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus

internal object PlaceDetailsTryoutNoteState
	: (Optional<ReminderPlaceStatus>, Optional<String>, Boolean, Boolean, Boolean) -> PlaceDetailsContract.ViewState.TryoutNoteState {

	override fun invoke(
		reminderStatusOpt: Optional<ReminderPlaceStatus>,
		noteContentOpt: Optional<String>,
		addNewReminderPending: Boolean,
		removeOldNotePending: Boolean,
		updateNotePending: Boolean
	): PlaceDetailsContract.ViewState.TryoutNoteState {
		val reminderStatus = reminderStatusOpt.orNull()
		val noteContent = noteContentOpt.orNull()
		return when {
			reminderStatus == null -> PlaceDetailsContract.ViewState.TryoutNoteState.Hidden
			// The branch order matters: both draft branches are checked before Present, so an open
			// draft takes priority over a saved note.
			noteContent != null && reminderStatus.note == null -> PlaceDetailsContract.ViewState.TryoutNoteState.Inserting(
				noteContent,
				saveButtonState = when {
					addNewReminderPending -> PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
					// A pending add takes priority over an empty draft, so an empty draft whose
					// add is pending shows LOADING, not DISABLED.
					noteContent.isEmpty() -> PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.DISABLED
					else -> PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.ENABLED
				}
			)
			noteContent != null && reminderStatus.note != null -> PlaceDetailsContract.ViewState.TryoutNoteState.Editing(
				noteContent,
				saveButtonState = when {
                    // Editing never disables save, even for an empty draft; if either the remove
                    // or the update flag is set, it shows LOADING.
                    !removeOldNotePending && !updateNotePending -> PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.ENABLED
					else -> PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
				}
			)
			// Reached only when there is no draft. It shows the saved note with the reminder's
			// creation date; with no saved note, the section falls through to Empty.
			reminderStatus.note != null -> PlaceDetailsContract.ViewState.TryoutNoteState.Present(
				noteText = reminderStatus.note,
				tryoutCreatedAt = reminderStatus.createdDate
			)
			else -> PlaceDetailsContract.ViewState.TryoutNoteState.Empty
		}
	}
}
