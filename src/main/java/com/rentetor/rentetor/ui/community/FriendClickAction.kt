/*
 * Reports a tap on a friend row; the parameter type admits only UserWithRelation.Friend values.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation

internal class FriendClickAction(
    private val friend: UserWithRelation.Friend,
    private val controller: CommunityController
) : () -> Unit {

    override fun invoke() {
        controller.listener.friendClicked(friend)
    }
}
