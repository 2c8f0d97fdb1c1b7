/*
 * Forwards a relation-button action on an incoming request row, with the request, to
 * incomingRequestUserActionClicked, the same target IncomingRequestRelationAction uses.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class IncomingRequestButtonAction(
    private val request: UserWithRelation,
    private val controller: CommunityController
) : (UserItemRelationButton.Action) -> Unit {

    override fun invoke(action: UserItemRelationButton.Action) {
        controller.listener.incomingRequestUserActionClicked(action, request)
    }
}
