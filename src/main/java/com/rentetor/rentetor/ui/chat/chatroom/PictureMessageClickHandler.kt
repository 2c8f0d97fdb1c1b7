/*
 * Forwards a tapped picture message to the chat room view model's pictureMessageClicked without
 * changing or checking it.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatMessage

class PictureMessageClickHandler(
    private val model: ChatRoomViewModel
) : (ChatMessage.Picture) -> Unit {

    override fun invoke(message: ChatMessage.Picture) {
        model.pictureMessageClicked(message)
    }
}
