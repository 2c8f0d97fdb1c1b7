/*
 * Builds a new tryout note delete confirmation on each invoke from the fragment's context, so the
 * fragment must be attached. The delete button reaches the view model through a listener that
 * holds this provider. Cancel uses the shared dismiss-only singleton.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.appcompat.app.AlertDialog

import com.rentetor.rentetor.R

internal class PlaceBubbleDeleteTryoutNoteDialogProvider(val fragment: PlaceBubbleDialogFragment) : Function0<AlertDialog> {

    override fun invoke() =
            AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.delete_tryout_note_confirmation_title)
                    .setMessage(R.string.delete_tryout_note_confirmation_message)
                    .setPositiveButton(R.string.generic_delete, PlaceBubbleDeleteTryoutNoteConfirmListener(this))
                    .setNegativeButton(R.string.generic_cancel, PlaceBubbleDeleteTryoutNoteCancelListener)
                    .create()
}
