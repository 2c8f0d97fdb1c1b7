/*
 * Same check as isDeletingChatRoom: true only for a Loading resource.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Resource

internal fun isLeavingChatRoom(it: Resource<*>): Boolean = it is Resource.Loading
