/*
 * Reports a tap on a Facebook-matched user row to the controller's listener, passing the user with
 * its relation.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation

internal class FacebookUserClickAction(
    private val facebookMatchedUser: UserWithRelation,
    private val controller: CommunityController
) : () -> Unit {

    override fun invoke() {
        controller.listener.facebookUserClicked(facebookMatchedUser)
    }
}
