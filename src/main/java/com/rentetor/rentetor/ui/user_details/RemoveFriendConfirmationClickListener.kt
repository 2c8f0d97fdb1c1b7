/*
 * A single stateless dialog button listener that only dismisses the dialog it was clicked in,
 * whichever button fired.
 */
package com.rentetor.rentetor.ui.user_details

import android.content.DialogInterface

internal object RemoveFriendConfirmationClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
