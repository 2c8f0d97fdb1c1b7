/*
 * Turns a reminder status, any note being typed and three progress flags into one tryout note view
 * state. The when branches are checked in order: no reminder status hides the section, a typed
 * note selects inserting or editing depending on whether a note is already stored, and otherwise
 * the stored note or the empty state is shown. Only isLoading affects the save button while
 * inserting, and only isSaving or isDeleting while editing.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.ui.map.place_bubble.PlaceBubbleContract.ViewState.TryoutNoteState
import com.rentetor.rentetor.ui.map.place_bubble.PlaceBubbleContract.ViewState.TryoutNoteState.SaveButtonState

object TryoutNoteStateSelector : (
    Optional<ReminderPlaceStatus>, Optional<String>, Boolean, Boolean, Boolean
) -> PlaceBubbleContract.ViewState.TryoutNoteState {
    override fun invoke(
        reminderStatusOpt: Optional<ReminderPlaceStatus>,
        insertingNoteOpt: Optional<String>,
        isLoading: Boolean,
        isSaving: Boolean,
        isDeleting: Boolean
    ): PlaceBubbleContract.ViewState.TryoutNoteState {
        val reminderStatus = reminderStatusOpt.orNull()
        val insertingNote = insertingNoteOpt.orNull()
        return when {
            reminderStatus == null -> // hide
                TryoutNoteState.Hidden
            insertingNote != null && reminderStatus.note == null -> // inserting
                TryoutNoteState.Inserting(
                    insertingNote,
                    when {
                        // Loading is checked before emptiness, so an empty draft still shows the
                        // loading button while isLoading is true.
                        isLoading -> SaveButtonState.LOADING
                        insertingNote.isEmpty() -> SaveButtonState.DISABLED
                        else -> SaveButtonState.ENABLED
                    }
                )
            insertingNote != null && reminderStatus.note != null -> // editing
                TryoutNoteState.Editing(
                    insertingNote,
                    if (isSaving || isDeleting)
                        SaveButtonState.LOADING
                    else
                        SaveButtonState.ENABLED
                )
            // Reached only when no draft is being typed, so a stored note is shown read-only with
            // its creation date.
            reminderStatus.note != null -> // present
                TryoutNoteState.Present(reminderStatus.note, reminderStatus.createdDate)
            else -> // empty
                TryoutNoteState.Empty
        }
    }
}
