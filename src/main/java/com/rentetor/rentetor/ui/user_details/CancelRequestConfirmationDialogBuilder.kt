/*
 * Builds a dialog with only a title for withdrawing an outgoing friend request. The positive
 * button sends CancelOutgoingRequest to the fragment's view model, and the negative button only
 * dismisses the dialog.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.appcompat.app.AlertDialog
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class CancelRequestConfirmationDialogBuilder(private val fragment: UserDetailsFragment)
  : () -> AlertDialog.Builder {
  /**
   * Returns the builder without showing it, so the caller must create and show the dialog.
   */
  override fun invoke() = AlertDialog.Builder(fragment.requireContext())
    .setTitle(
      R.string.friend_requests_cancel_friend_request_dialog_title)
    .setPositiveButton(R.string.generic_remove) { _, _ ->
      fragment.viewModel.userRelationOptionChosen(
        UserItemRelationButton.Action.CancelOutgoingRequest)
    }
    .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
}
