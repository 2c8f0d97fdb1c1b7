/*
 * Builds, without showing, the confirmation dialog for unblocking a user, bound to one
 * UserDetailsFragment as a zero-argument callable. Its confirm listener holds this same object to
 * reach the fragment's view model; cancel only dismisses.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.appcompat.app.AlertDialog

import com.rentetor.rentetor.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class UnblockUserDialogBuilderLambda(
    val fragment: UserDetailsFragment
) : Lambda<AlertDialog.Builder>(0), Function0<AlertDialog.Builder> {
    override fun invoke(): AlertDialog.Builder {
        // requireContext throws when the fragment is not attached, so invoke only while it is
        // attached.
        return AlertDialog.Builder(fragment.requireContext()).apply {
            setMessage(R.string.dialog_unblock_user_confirmation_message)
            setPositiveButton(
                R.string.dialog_unblock_user_confirmation_confirm_button,
                UnblockUserConfirmClickListener(builderLambda = this@UnblockUserDialogBuilderLambda)
            )
            setNegativeButton(
                R.string.generic_cancel,
                UnblockUserCancelClickListener
            )
        }
    }
}
