/*
 * Forwards a clicked feedback id unchanged to the view model flow's friends-experiences handler.
 */
package com.rentetor.rentetor.ui.place_details

internal class FriendsExperiencesClickHandler(
    private val flow: PlaceDetailsViewModelFlow
) : (Long) -> Unit {
    override fun invoke(feedbackId: Long) {
        flow.friendsExperiencesClicked(feedbackId)
    }
}
