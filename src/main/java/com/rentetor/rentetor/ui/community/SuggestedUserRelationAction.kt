/*
 * Forwards a relation-button action on a suggested user to suggestedUserActionClicked, with the
 * same listener method and arguments as SuggestedUserButtonAction.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class SuggestedUserRelationAction(
    private val userWithRelation: UserWithRelation,
    private val controller: CommunityController
) : (UserItemRelationButton.Action) -> Unit {

    override fun invoke(action: UserItemRelationButton.Action) {
        controller.listener.suggestedUserActionClicked(action, userWithRelation)
    }
}
