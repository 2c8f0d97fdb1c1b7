/*
 * Wraps the room picture in a UriWrapper; a null picture yields null.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.UriWrapper

internal fun currentPictureOf(chatRoom: ChatRoom): UriWrapper? = chatRoom.picture?.let { UriWrapper(it) }
