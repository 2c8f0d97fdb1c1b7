/*
 * Shared dialog click listener whose onClick ignores both the dialog and the pressed button.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.content.DialogInterface

internal object EditProfileFragmentConfirmEmailSendClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
