/*
 * Forwards a tapped place message to the chat room view model's placeClicked unchanged.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatMessage

class PlaceClickHandler(
    private val model: ChatRoomViewModel
) : (ChatMessage.Place) -> Unit {

    override fun invoke(place: ChatMessage.Place) {
        model.placeClicked(place)
    }
}
