package com.rentetor.rentetor.ui.chat.chatroom

import androidx.lifecycle.ViewModelProvider

object ChatMessageOptionsFactoryProvider : () -> ViewModelProvider.Factory {

    /**
     * Returns a new factory instance on every call; none is cached.
     */
    override fun invoke() = ChatMessageOptionsDialogResultCallback.Factory()
}
