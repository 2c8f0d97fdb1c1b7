/*
 * Builds the tryout note delete confirmation dialog. Only the positive button reports the
 * confirmation to the fragment's view model, while cancel just dismisses the dialog.
 */
package com.rentetor.rentetor.ui.place_details

import androidx.appcompat.app.AlertDialog

import com.rentetor.rentetor.R

internal class DeleteTryoutNoteConfirmationDialogFactory(
    private val fragment: PlaceDetailsFragment
) : Function0<AlertDialog> {
    /**
     * requireContext throws if the fragment is not attached, so this must be invoked while it is.
     */
    override fun invoke(): AlertDialog = AlertDialog.Builder(fragment.requireContext())
        .setTitle(R.string.delete_tryout_note_confirmation_title)
        .setMessage(R.string.delete_tryout_note_confirmation_message)
        .setPositiveButton(R.string.generic_delete) { _, _ ->
            fragment.viewModel.tryoutNotePresentDeleteConfirmed()
        }
        .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
}
