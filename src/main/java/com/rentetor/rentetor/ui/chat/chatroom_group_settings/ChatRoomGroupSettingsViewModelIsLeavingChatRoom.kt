package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Resource

/**
 * True only once the Resource is Success; Loading and Error give false.
 */
internal fun isLeavingChatRoom(it: Resource<*>): Boolean = it is Resource.Success
