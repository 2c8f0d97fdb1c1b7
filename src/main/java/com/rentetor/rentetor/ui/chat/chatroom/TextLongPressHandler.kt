/*
 * Forwards a long-pressed chat message of any kind to the view model's textLongPressed.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatMessage

class TextLongPressHandler(
    private val model: ChatRoomViewModel
) : (ChatMessage) -> Unit {

    override fun invoke(message: ChatMessage) {
        model.textLongPressed(message)
    }
}
