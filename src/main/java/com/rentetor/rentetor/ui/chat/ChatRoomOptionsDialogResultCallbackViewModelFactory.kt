/*
 * A `CallbackViewModel` typed to `ChatRoomOptions`. The bottom sheet publishes results through it,
 * and its nested `Factory.build` creates a new instance when the activity has none yet.
 */
package com.rentetor.rentetor.ui.chat

import com.rentetor.rentetor.utils.CallbackViewModel

class ChatRoomOptionsDialogResultCallbackViewModelFactory :
    CallbackViewModel<ChatRoomOptionsDialogBottomSheet.ChatRoomOptions>() {
    class Factory :
        CallbackViewModel.Factory<ChatRoomOptionsDialogBottomSheet.ChatRoomOptions>() {
        override fun build(): CallbackViewModel<ChatRoomOptionsDialogBottomSheet.ChatRoomOptions> {
            return ChatRoomOptionsDialogResultCallbackViewModelFactory()
        }
    }
}
