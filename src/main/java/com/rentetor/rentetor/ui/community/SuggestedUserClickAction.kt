/*
 * Reports a tap on a suggested user row to the controller's listener, passing the user with its
 * relation.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation

internal class SuggestedUserClickAction(
    private val userWithRelation: UserWithRelation,
    private val controller: CommunityController
) : () -> Unit {

    override fun invoke() {
        controller.listener.suggestedUserClicked(userWithRelation)
    }
}
