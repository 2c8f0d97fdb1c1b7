/*
 * A single stateless listener for the unblock dialog's cancel button; it only dismisses the
 * dialog, ignoring which button fired.
 */
package com.rentetor.rentetor.ui.user_details

import android.content.DialogInterface

internal object UnblockUserCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
