/*
 * Turns a place's reminder status, the user's typed note text and three loading flags into one
 * tryout note UI state; the cases are checked in order and the first match wins.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.ui.place_details.PlaceDetailsContract.ViewState.TryoutNoteState

internal object TryoutNoteStateMapper {
    operator fun invoke(
        reminderStatus: ReminderPlaceStatus?,
        tryOutNoteFromUser: String?,
        isInsertLoading: Boolean,
        tryOutNoteClearLoading: Boolean,
        isEditLoading: Boolean

    ): TryoutNoteState = when {
        // With no reminder status the section stays hidden, even if text was typed.
        reminderStatus == null -> TryoutNoteState.Hidden

        // Typed text with no saved note means inserting; an empty string still counts as typed.
        tryOutNoteFromUser != null && reminderStatus.note == null ->
            TryoutNoteState.Inserting(
                dialogContent = tryOutNoteFromUser,
                saveButtonState = if (isInsertLoading) {
                    TryoutNoteState.SaveButtonState.LOADING
                } else if (tryOutNoteFromUser.isEmpty()) {
                    TryoutNoteState.SaveButtonState.DISABLED
                } else {
                    TryoutNoteState.SaveButtonState.ENABLED
                }
            )

        // Typed text over a saved note means editing, where the button is never disabled, only
        // loading while clearing or editing.
        tryOutNoteFromUser != null && reminderStatus.note != null ->
            TryoutNoteState.Editing(
                dialogContent = tryOutNoteFromUser,
                saveButtonState = if (tryOutNoteClearLoading || isEditLoading) {
                    TryoutNoteState.SaveButtonState.LOADING
                } else {
                    TryoutNoteState.SaveButtonState.ENABLED
                }
            )

        reminderStatus.note != null -> TryoutNoteState.Present(
            note = reminderStatus.note,
            reminderExpirationDate = reminderStatus.createdDate
        )

        else -> TryoutNoteState.Empty
    }
}
