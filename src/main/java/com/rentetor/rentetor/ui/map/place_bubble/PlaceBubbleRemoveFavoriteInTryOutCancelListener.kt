/*
 * Singleton cancel handler for the remove-favorite dialog shown from a tryout; it only dismisses
 * the dialog.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface

internal object PlaceBubbleRemoveFavoriteInTryOutCancelListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }
}
