/*
 * Forwards a tapped picture attachment straight to the chat room view model's pictureClicked,
 * keeping no state besides the view model reference.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.ChatMessageAttachment

class PictureAttachmentClickHandler(
    private val model: ChatRoomViewModel
) : (ChatMessageAttachment.PictureAttachment) -> Unit {

    override fun invoke(attachment: ChatMessageAttachment.PictureAttachment) {
        model.pictureClicked(attachment)
    }
}
