/*
 * Forwards a relation-button action on a partner row, with that user, to the controller's
 * listener, which is fetched when the button is pressed.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class PartnerUserButtonAction(
    private val userWithRelation: UserWithRelation,
    private val controller: CommunityController
) : (UserItemRelationButton.Action) -> Unit {

    override fun invoke(action: UserItemRelationButton.Action) {
        controller.listener.partnerUserActionClicked(action, userWithRelation)

    }
}
