/*
 * Builds a new dialog on each call that asks the user to confirm blocking. Confirming sends the
 * Block action to the fragment's view model, and cancelling only dismisses the dialog.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.appcompat.app.AlertDialog
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class BlockUserConfirmationDialogBuilder(private val fragment: UserDetailsFragment)
  : () -> AlertDialog.Builder {
  /**
   * requireContext throws if the fragment is not attached, so call this only while it is attached.
   */
  override fun invoke() = AlertDialog.Builder(fragment.requireContext())
    .setMessage(fragment.resources.getString(R.string.dialog_block_user_confirmation_message))
    .setPositiveButton(
      R.string.dialog_block_user_confirmation_confirm_button) { _, _ ->
      fragment.viewModel.userRelationOptionChosen(
        UserItemRelationButton.Action.Block)
    }
    .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
}
