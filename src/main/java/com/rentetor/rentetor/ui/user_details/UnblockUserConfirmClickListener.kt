/*
 * Confirm-button handler for the unblock dialog: it reaches the fragment through the lambda that
 * built the dialog and passes the Unblock action to that fragment's view model.
 */
package com.rentetor.rentetor.ui.user_details

import android.content.DialogInterface

import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class UnblockUserConfirmClickListener(
    private val builderLambda: UnblockUserDialogBuilderLambda
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        builderLambda.fragment.viewModel.userRelationOptionChosen(
            UserItemRelationButton.Action.Unblock
        )
    }
}
