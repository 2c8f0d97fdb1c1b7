/*
 * Confirm handler for the favorites variant of remove-favorite; it passes false to the view model,
 * where the tryout variant passes true.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface

internal class PlaceBubbleRemoveFavoriteInFavoriteConfirmListener(private val provider: PlaceBubbleRemoveFavoriteInFavoriteDialogProvider) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) =
            provider.fragment.viewModel.removingFavoriteByAlertDialog(false)
}
