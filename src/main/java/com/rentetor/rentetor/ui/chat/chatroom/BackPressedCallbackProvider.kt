/*
 * Supplies a new back-press callback bound to the given chat room fragment on each call.
 */
package com.rentetor.rentetor.ui.chat.chatroom

class BackPressedCallbackProvider(
    private val fragment: ChatRoomFragment
) : () -> BackPressedCallback {

    override fun invoke() = BackPressedCallback(fragment)
}
