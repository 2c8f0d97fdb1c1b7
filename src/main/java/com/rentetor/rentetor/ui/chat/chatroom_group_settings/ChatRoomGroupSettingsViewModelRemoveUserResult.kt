/*
 * Delegates to removeUserFlow unchanged, yielding its Loading-then-result pairs keyed by user id.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.data.ChatRepository

internal fun removeUserResultFlow(
    chatRepository: ChatRepository,
    chatRoomId: String,
    userId: Long,
) = removeUserFlow(chatRepository, chatRoomId, userId)
