/*
 * Reports whether notifications are muted, read directly from the room's isMuted flag.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.domain.model.ChatRoom

internal fun isNotificationsMuted(chatRoom: ChatRoom): Boolean = chatRoom.isMuted
