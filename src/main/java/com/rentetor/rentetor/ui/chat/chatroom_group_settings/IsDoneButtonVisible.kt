/*
 * Shows the done button only when not busy and the image or the name differs from its current
 * value.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.domain.model.UriWrapper

internal fun isDoneButtonVisible(
    busy: Boolean,
    currentImage: UriWrapper?,
    image: UriWrapper?,
    currentName: String,
    name: String,
): Boolean {
    return busy.not() && (currentImage != image || currentName != name)
}
