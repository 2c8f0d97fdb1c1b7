/*
 * Singleton supplier that builds a new attachment options dialog result factory on each call.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import androidx.lifecycle.ViewModelProvider

object AttachmentOptionsFactoryProvider : () -> ViewModelProvider.Factory {

    override fun invoke() = AttachmentOptionsDialogResultCallback.Factory()
}
