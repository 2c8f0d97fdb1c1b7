/*
 * Holds the attachment option picked in the bottom sheet. Its Factory builds a new instance of
 * this class, and the sheet passes that factory to viewModels.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.utils.CallbackViewModel

class AttachmentOptionsDialogResultCallback :
    CallbackViewModel<AttachmentOptionsDialogBottomSheet.AttachmentOptions>() {
  class Factory : CallbackViewModel.Factory<AttachmentOptionsDialogBottomSheet.AttachmentOptions>()
      {
    override fun build(): CallbackViewModel<AttachmentOptionsDialogBottomSheet.AttachmentOptions> =
        AttachmentOptionsDialogResultCallback()
  }
}
