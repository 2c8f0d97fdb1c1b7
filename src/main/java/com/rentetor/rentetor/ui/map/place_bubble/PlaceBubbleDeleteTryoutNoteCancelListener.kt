/*
 * Singleton cancel handler for the delete dialog; it dismisses the dialog and changes no other
 * state.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.content.DialogInterface

internal object PlaceBubbleDeleteTryoutNoteCancelListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }
}
