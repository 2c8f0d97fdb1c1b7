/*
 * A single shared dialog button listener whose click handler performs no action.
 */
package com.rentetor.rentetor.ui.user_details

import android.content.DialogInterface

internal object ContestFollowConfirmationClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
