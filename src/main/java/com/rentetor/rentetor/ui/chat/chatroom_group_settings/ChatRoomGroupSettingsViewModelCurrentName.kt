/*
 * Gives the room name, with null turned into an empty string.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.domain.model.ChatRoom

internal fun currentNameOf(chatRoom: ChatRoom): String = chatRoom.name.orEmpty()
