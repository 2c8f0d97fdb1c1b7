package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface

/**
 * Confirms removing the favorite itself (not through adding a tryout).
 */
internal class RemoveFavoriteConfirmListener(private val fragment: PlaceBubbleDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) =
            fragment.viewModel.removingFavoriteByAlertDialog(false)
}
