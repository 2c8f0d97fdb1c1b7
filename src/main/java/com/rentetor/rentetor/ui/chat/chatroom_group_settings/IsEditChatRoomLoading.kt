/*
 * True only for a Loading resource; null and any other state give false.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Resource

internal fun isEditChatRoomLoading(
    resource: Resource<*>?,
): Boolean {
    return resource is Resource.Loading
}
