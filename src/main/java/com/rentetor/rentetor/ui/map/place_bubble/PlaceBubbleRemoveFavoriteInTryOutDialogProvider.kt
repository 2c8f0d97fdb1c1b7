package com.rentetor.rentetor.ui.map.place_bubble

import androidx.appcompat.app.AlertDialog
import com.rentetor.rentetor.R

/**
 * The remove-favorite dialog shown when a tryout is added to a favorite place; confirming reports
 * true, cancelling only dismisses.
 */
internal class PlaceBubbleRemoveFavoriteInTryOutDialogProvider(val fragment: PlaceBubbleDialogFragment) : Function0<AlertDialog> {
    override fun invoke(): AlertDialog =
            fragment.removeFavoriteAlertDialogBuilder()
                    .setPositiveButton(R.string.dialog_remove_favorite_confirm_button, PlaceBubbleRemoveFavoriteInTryOutConfirmListener(this))
                    .setNegativeButton(R.string.generic_cancel, PlaceBubbleRemoveFavoriteInTryOutCancelListener)
                    .create()
}
