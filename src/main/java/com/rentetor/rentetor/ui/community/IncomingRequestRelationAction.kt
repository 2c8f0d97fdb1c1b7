/*
 * Forwards a relation-button action on an incoming request to the controller's listener, making
 * the same call with the same arguments as IncomingRequestButtonAction.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class IncomingRequestRelationAction(
    private val request: UserWithRelation,
    private val controller: CommunityController
) : (UserItemRelationButton.Action) -> Unit {

    override fun invoke(action: UserItemRelationButton.Action) {
        controller.listener.incomingRequestUserActionClicked(action, request)
    }
}
