/*
 * Relays a view-all friends tap to the community view actions.
 */
package com.rentetor.rentetor.ui.community

internal class ViewAllFriendsAction(private val actions: CommunityContractFlow.ViewActions) :
    () -> Unit {
    override fun invoke() {
        actions.viewAllFriendsClicked()
    }
}
