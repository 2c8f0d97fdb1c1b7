/*
 * Confirm handler for the tryout variant of remove-favorite; it passes true to the view model,
 * where the favorites variant passes false.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface

internal class PlaceBubbleRemoveFavoriteInTryOutConfirmListener(private val provider: PlaceBubbleRemoveFavoriteInTryOutDialogProvider) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) =
            provider.fragment.viewModel.removingFavoriteByAlertDialog(true)
}
