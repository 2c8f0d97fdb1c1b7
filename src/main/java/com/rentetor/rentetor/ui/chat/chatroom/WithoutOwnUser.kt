/*
 * Drops our own user from participants, keeping the others' order.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.User

fun withoutOwnUser(participants: List<User>): List<User> {
    return participants.filter { !it.isOurOwnUser }
}
