/*
 * Takes the fragment's shared remove-favorite builder, adds the confirm and cancel buttons for the
 * favorites case, and creates a new dialog on each invoke. The confirm listener keeps this
 * provider so it can reach the view model.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import androidx.appcompat.app.AlertDialog

import com.rentetor.rentetor.R

internal class PlaceBubbleRemoveFavoriteInFavoriteDialogProvider(val fragment: PlaceBubbleDialogFragment) : Function0<AlertDialog> {

    override fun invoke(): AlertDialog =
            fragment.removeFavoriteAlertDialogBuilder()
                    .setPositiveButton(R.string.dialog_remove_favorite_confirm_button, PlaceBubbleRemoveFavoriteInFavoriteConfirmListener(this))
                    .setNegativeButton(R.string.generic_cancel, PlaceBubbleRemoveFavoriteInFavoriteCancelListener)
                    .create()
}
