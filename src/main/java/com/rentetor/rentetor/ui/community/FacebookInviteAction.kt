/*
 * Relays a Facebook invite tap straight to the community view actions.
 */
package com.rentetor.rentetor.ui.community

internal class FacebookInviteAction(
    private val actions: CommunityContractFlow.ViewActions
) : () -> Unit {

    override fun invoke() {
        actions.facebookInviteClicked()
    }
}
