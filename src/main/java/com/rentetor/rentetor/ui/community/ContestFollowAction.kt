/*
 * Forwards a follow press from a contest row, together with the user and relation, to the
 * controller's listener.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class ContestFollowAction(
    private val userWithRelation: UserWithRelation,
    private val controller: CommunityController,
    private val contest: List<*>
) : (UserItemRelationButton.Action.Follow) -> Unit {

    /**
     * Only the Follow action type is accepted here, not any button action.
     */
    override fun invoke(follow: UserItemRelationButton.Action.Follow) {
        controller.listener.followContestClicked(follow, userWithRelation)
    }
}
