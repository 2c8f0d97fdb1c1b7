/*
 * Runs a community user action through the relation delegate and, once it succeeds, updates the
 * view model's temporary lists or navigation to reflect the change. The returned LiveData passes
 * every delegate response through unchanged, and doOnNext only adds side effects for each
 * emission. Each branch pairs the section the request came from with the button action, and only
 * the first matching pair runs. Loading and failed responses hit the early return, so temp state
 * changes only after a success.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData

import com.snakydesign.livedataextensions.doOnNext
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal class UserRelationResultMapper(
    private val viewModel: CommunityViewModel,
    private val userRelationActionDelegate: UserRelationActionDelegate
) : (CommunityViewModel.UserActionRequest) -> LiveData<UserRelationActionDelegate.Response> {

    /**
     * The delegate receives only the inner request. The outer UserActionRequest stays in the
     * closure and decides which section's state to update.
     */
    override fun invoke(userActionRequest: CommunityViewModel.UserActionRequest) = userRelationActionDelegate
        .run(userActionRequest.request)
        .doOnNext { (request, resource) ->

            if (resource !is Resource.Success) return@doOnNext

            if (userActionRequest is CommunityViewModel.UserActionRequest.IncomingRequests && request.action is UserItemRelationButton.Action.Accept) {
                // Appends the accepted user. If the temp list is still null, the safe call leaves
                // it null rather than creating one, and repeated successes for the same user
                // append it again.
                viewModel.tempIncomingRequests.value = viewModel.tempIncomingRequests.value
                    ?.plus(userActionRequest.request.userWithRelation.user)

            } else if (userActionRequest is CommunityViewModel.UserActionRequest.IncomingRequests && request.action is UserItemRelationButton.Action.RejectIncomingRequest) {
                // Remove that user from the temporary incoming request list.
                viewModel.tempIncomingRequests.value = viewModel.tempIncomingRequests.value
                    ?.toMutableList()
                    ?.also { it.removeAll { it.id == request.userWithRelation.user.id } }

            } else if (userActionRequest is CommunityViewModel.UserActionRequest.Suggestions && request.action is UserItemRelationButton.Action.Add) {

                viewModel.tempSuggestions.value = viewModel.tempSuggestions.value
                    ?.plus(userActionRequest.request.userWithRelation.user)

            } else if (userActionRequest is CommunityViewModel.UserActionRequest.Suggestions && request.action is UserItemRelationButton.Action.DismissSuggestion) {
                // Remove that user from the suggestion list.
                viewModel.tempSuggestions.value =
                        viewModel.tempSuggestions.value
                    ?.toMutableList()
                    ?.also { it.removeAll { it.id == request.userWithRelation.user.id } }

            } else if (userActionRequest is CommunityViewModel.UserActionRequest.FacebookFriends && request.action is UserItemRelationButton.Action.Add) {
                // Add that user to the temporary Facebook friends list.
                viewModel.tempFacebookFriends.value = viewModel.tempFacebookFriends.value
                    ?.plus(userActionRequest.request.userWithRelation.user)

            } else if (userActionRequest is CommunityViewModel.UserActionRequest.Contacts && request.action is UserItemRelationButton.Action.Add) {

                // Contacts store the whole matched contact rather than just the user, so the
                // contact and its matched number are kept alongside it.
                viewModel.tempContacts.value = viewModel.tempContacts.value
                    ?.plus(userActionRequest.matchedContact)

            } else if (userActionRequest is CommunityViewModel.UserActionRequest.Contests && request.action is UserItemRelationButton.Action.Follow) {
                // A successful contest follow touches no temp list. It logs an analytics event,
                // then posts a navigation instruction to show the follow confirmation.
                viewModel.analyticsHelper.logAnalyticsEvents("Follow_contest", viewModel.throwableStackTrace)
                viewModel._navigation.value = Event(CommunityContract.ViewInstructions.ShowContestFollowConfirmation)
            }
        }
}
