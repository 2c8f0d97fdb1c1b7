/*
 * Confirm handler that sends the delete to the fragment's view model, which it reaches through the
 * dialog provider.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface

internal class PlaceBubbleDeleteTryoutNoteConfirmListener(private val provider: PlaceBubbleDeleteTryoutNoteDialogProvider) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) =
            provider.fragment.viewModel.tryoutNotePresentDeleteConfirmed()
}
