/*
 * Builds the remove-favorite confirmation dialog on demand from the fragment's own builder,
 * attaching a confirm button and a cancel button.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.rentetor.rentetor.R

internal class RemoveFavoriteAlertDialogCreator(
    private val fragment: PlaceBubbleDialogFragment
) : () -> AlertDialog {
    /**
     * Each call creates a new dialog, and the confirm listener keeps a reference to the fragment,
     * while the cancel listener is one shared object.
     */
    override fun invoke(): AlertDialog = fragment
        .removeFavoriteAlertDialogBuilder()
        .setPositiveButton(
            R.string.dialog_remove_favorite_confirm_button,
            RemoveFavoriteConfirmListener(fragment) as DialogInterface.OnClickListener,
        )
        .setNegativeButton(
            R.string.generic_cancel,
            RemoveFavoriteCancelListener as DialogInterface.OnClickListener,
        )
        .create()
}
