/*
 * Returns the chat room's group admin value exactly as stored.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.domain.model.ChatRoom

internal fun adminOf(chatRoom: ChatRoom) = chatRoom.groupAdmin
