/*
 * Forwards a no-argument click to the view model's gallery attachment handler.
 */
package com.rentetor.rentetor.ui.chat.chatroom

class AttachViewGalleryHandler(
    private val model: ChatRoomViewModel
) : () -> Unit {

    override fun invoke() = model.attachViewGalleryClicked()
}
