/*
 * Wraps a view instruction from the settings contract in a new Event.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Event

internal fun navigationEventOf(
    it: ChatRoomGroupSettingsContract.ViewInstructions,
): Event<ChatRoomGroupSettingsContract.ViewInstructions> = Event(it)
