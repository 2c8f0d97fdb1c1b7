/*
 * Returns true only for a Friend relation; every other relation disables input.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.UserRelation

fun isMessageInputEnabledDueToUserRelation(userRelation: UserRelation): Boolean {
    return userRelation is UserRelation.Friend
}
