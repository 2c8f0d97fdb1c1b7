/*
 * Asks the view model to remove the picture with the given Uri.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri

class RemovePictureHandler(
    private val model: ChatRoomViewModel
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) = model.removePicture(uri)
}
