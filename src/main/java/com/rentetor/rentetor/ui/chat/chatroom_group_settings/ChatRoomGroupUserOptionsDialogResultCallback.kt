/*
 * Types the CallbackViewModel to ChatRoomGroupUserOptions; its Factory builds a fresh instance,
 * which the bottom sheet's viewModels delegate uses to create the activity-scoped result channel.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.utils.CallbackViewModel

class ChatRoomGroupUserOptionsDialogResultCallback : CallbackViewModel<ChatRoomGroupUserOptionsDialogBottomSheet.ChatRoomGroupUserOptions>() {
    class Factory : CallbackViewModel.Factory<ChatRoomGroupUserOptionsDialogBottomSheet.ChatRoomGroupUserOptions>() {
        override fun build(): CallbackViewModel<ChatRoomGroupUserOptionsDialogBottomSheet.ChatRoomGroupUserOptions> =
            ChatRoomGroupUserOptionsDialogResultCallback()
    }
}
