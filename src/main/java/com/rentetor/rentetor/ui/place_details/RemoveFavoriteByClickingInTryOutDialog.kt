/*
 * Creates a new dialog from the fragment's removeFavoriteAlertDialogBuilder each time it is
 * invoked. The dialog is not yet shown, so showing it is up to the caller.
 */
package com.rentetor.rentetor.ui.place_details

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.rentetor.rentetor.R

/**
 * Function to create [AlertDialog] to remove a place's
 * from favorite by clicking in the try out button
 */
internal class RemoveFavoriteByClickingInTryOutDialog(
    private val fragment: PlaceDetailsFragment
) : () -> AlertDialog {

    override fun invoke(): AlertDialog {
        return fragment.removeFavoriteAlertDialogBuilder()
            .setPositiveButton(
                R.string.dialog_remove_favorite_confirm_button,
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // Passes true where the favorite-button dialog passes false. That flag is
                        // all that separates the confirm actions of the two dialogs.
                        fragment.viewModel.removingFavoriteByAlertDialog(
                            true
                        )
                    }
                })
            .setNegativeButton(
                R.string.generic_cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // Cancelling dismisses the dialog without reaching the view model.
                        di.dismiss()
                    }
                })
            .create()
    }
}
