/*
 * Specializes CallbackViewModel to the bottom sheet's ChatMessageOptions type. The nested Factory
 * holds no state, and its build returns a new ChatMessageOptionsDialogResultCallback on each call.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.utils.CallbackViewModel

class ChatMessageOptionsDialogResultCallback : CallbackViewModel<ChatMessageOptionsDialogBottomSheet.ChatMessageOptions>() {
    class Factory : CallbackViewModel.Factory<ChatMessageOptionsDialogBottomSheet.ChatMessageOptions>() {
        override fun build(): CallbackViewModel<ChatMessageOptionsDialogBottomSheet.ChatMessageOptions> {
            return ChatMessageOptionsDialogResultCallback()
        }
    }
}
