/*
 * Reports a contest tap for the user to the controller's listener, which is looked up on every
 * call.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User

internal class ContestClickAction(
    private val user: User,
    private val controller: CommunityController,
    private val contest: List<*>
) : () -> Unit {

    override fun invoke() {
        controller.listener.contestClicked(user)
    }

}
