/*
 * Turns one user action request into the relation delegate's response flow and adds a side effect
 * for each successful response. The side effect depends on the request's list variant paired with
 * the action in the response. Accept or add appends to a temporary list in the view model, reject
 * or dismiss removes from it by id, and following a contest logs analytics and posts a navigation
 * event. The handler writes directly into the view model's state holders, so it shares that state
 * with the view model.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.onEach

class CommunityViewModelFlowActionHandler(
    private val viewModel: CommunityViewModelFlow,
    private val userRelationActionDelegate: UserRelationActionDelegate
) {

    // Runs the relation action; once it succeeds, the matching temporary list in the view model is updated.
    internal fun flowFor(value: CommunityViewModelFlow.UserActionRequest) =
        userRelationActionDelegate.runFlow(value.request)
            .onEach { (request, resource) ->
                if (resource !is Resource.Success) {
                    // Only the side effect is skipped here; onEach still passes loading and error
                    // responses downstream unchanged.
                    return@onEach
                }

                when {
                    // Pairs not listed below, such as Contacts with any action other than Add,
                    // fall through and do nothing.
                    value is CommunityViewModelFlow.UserActionRequest.IncomingRequests
                            && request.action is UserItemRelationButton.Action.Accept -> {
                        viewModel.tempIncomingRequests.value += value.request.userWithRelation.user
                    }

                    value is CommunityViewModelFlow.UserActionRequest.IncomingRequests
                            && request.action is UserItemRelationButton.Action.RejectIncomingRequest -> {
                        // Copies the list and assigns the copy, so the stored list is replaced
                        // rather than mutated; every entry with the user's id is dropped, and none
                        // if absent.
                        viewModel.tempIncomingRequests.value = viewModel.tempIncomingRequests.value
                            .toMutableList()
                            .apply { removeAll { it.id == request.userWithRelation.user.id } }
                    }

                    value is CommunityViewModelFlow.UserActionRequest.Suggestions
                            && request.action is UserItemRelationButton.Action.Add -> {
                        viewModel.tempSuggestions.value += value.request.userWithRelation.user
                    }

                    value is CommunityViewModelFlow.UserActionRequest.Suggestions
                            && request.action is UserItemRelationButton.Action.DismissSuggestion -> {
                        viewModel.tempSuggestions.value = viewModel.tempSuggestions.value
                            .toMutableList()
                            .apply { removeAll { it.id == request.userWithRelation.user.id } }
                    }

                    value is CommunityViewModelFlow.UserActionRequest.FacebookFriends
                            && request.action is UserItemRelationButton.Action.Add -> {
                        viewModel.tempFacebookFriends.value += value.request.userWithRelation.user
                    }

                    value is CommunityViewModelFlow.UserActionRequest.Contacts
                            && request.action is UserItemRelationButton.Action.Add -> {
                        // Unlike the other branches, Contacts records the matched contact carried
                        // by the request rather than the user.
                        viewModel.tempContacts.value += value.matchedContact
                    }

                    value is CommunityViewModelFlow.UserActionRequest.Contests
                            && request.action is UserItemRelationButton.Action.Follow -> {
                        viewModel.analyticsHelper.logAnalyticsEvents("Follow_contest", viewModel.throwableStackTrace)
                        viewModel._navigation.value =
                            Event(CommunityContractFlow.ViewInstructions.ShowContestFollowConfirmation)
                    }
                }
            }
}
