package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface

/**
 * Only dismisses; the view model is not told about the cancel.
 */
internal object RemoveFavoriteCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }
}
