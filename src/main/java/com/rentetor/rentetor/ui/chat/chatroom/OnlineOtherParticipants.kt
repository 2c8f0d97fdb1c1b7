/*
 * Keeps online users whose id matches some other participant's id, following the online list's
 * order.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.User

fun onlineOtherParticipants(otherParticipants: List<User>, onlineUsers: List<User>): List<User> {
    return onlineUsers.filter { onlineUser ->
        otherParticipants.any { participant -> onlineUser.id == participant.id }
    }
}
