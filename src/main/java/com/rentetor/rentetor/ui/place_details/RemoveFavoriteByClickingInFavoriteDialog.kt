/*
 * Builds a confirm dialog on top of the fragment's removeFavoriteAlertDialogBuilder. create() does
 * not show it, so the caller must call show(). Each invoke makes a new dialog.
 */
package com.rentetor.rentetor.ui.place_details

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.rentetor.rentetor.R

/**
 * Function to create [AlertDialog] to remove
 * a place's from favorite by clicking in the favorite button
 */
internal class RemoveFavoriteByClickingInFavoriteDialog(
    private val fragment: PlaceDetailsFragment
) : () -> AlertDialog {

    override fun invoke(): AlertDialog {
        return fragment.removeFavoriteAlertDialogBuilder()
            .setPositiveButton(
                R.string.dialog_remove_favorite_confirm_button,
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // Confirming passes false to removingFavoriteByAlertDialog. The try-out
                        // dialog passes true, and that is the only difference between the two.
                        fragment.viewModel.removingFavoriteByAlertDialog(
                            false
                        )
                    }
                })
            .setNegativeButton(
                R.string.generic_cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // Cancel only closes the dialog and makes no call on the view model.
                        di.dismiss()
                    }
                })
            .create()
    }
}
