/*
 * Reports a tap on an incoming request row to the controller's listener, passing the request.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation

internal class IncomingRequestClickAction(
    private val request: UserWithRelation,
    private val controller: CommunityController
) : () -> Unit {

    override fun invoke() {
        controller.listener.incomingRequestClicked(request)
    }
}
