/*
 * Forwards a no-argument click to the view model's camera attachment handler.
 */
package com.rentetor.rentetor.ui.chat.chatroom

class AttachViewCameraHandler(
    private val model: ChatRoomViewModel
) : () -> Unit {

    override fun invoke() = model.attachViewCameraClicked()
}
