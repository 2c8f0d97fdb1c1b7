/*
 * Send is enabled when the text is not blank or any place or picture is selected.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri

import com.rentetor.rentetor.domain.model.Place

fun isSendButtonEnabled(
    messageInput: String,
    selectedPlaces: List<Place>,
    selectedPictures: List<Uri>
): Boolean {
    return messageInput.isNotBlank() || selectedPlaces.isNotEmpty() || selectedPictures.isNotEmpty()
}
