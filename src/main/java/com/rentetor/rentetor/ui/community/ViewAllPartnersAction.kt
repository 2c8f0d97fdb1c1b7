/*
 * Relays a view-all partners tap to the community view actions.
 */
package com.rentetor.rentetor.ui.community

internal class ViewAllPartnersAction(private val actions: CommunityContractFlow.ViewActions) :
    () -> Unit {
    override fun invoke() {
        actions.viewAllPartnersClicked()
    }
}
