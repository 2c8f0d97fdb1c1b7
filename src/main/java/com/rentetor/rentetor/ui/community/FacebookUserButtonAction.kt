/*
 * Forwards a relation-button action on a Facebook-matched user row, together with that user, to
 * the controller's listener, which is read when the button is pressed.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class FacebookUserButtonAction(
    private val facebookMatchedUser: UserWithRelation,
    private val controller: CommunityController
) : (UserItemRelationButton.Action) -> Unit {

    override fun invoke(action: UserItemRelationButton.Action) {
        controller.listener.facebookUserActionClicked(action, facebookMatchedUser)
    }
}
