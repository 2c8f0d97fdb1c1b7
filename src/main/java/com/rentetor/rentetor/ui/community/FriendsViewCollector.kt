/*
 * Reduces each upstream Resource of friends to the FriendsView state shown for the friends
 * section, one emission per upstream value.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class FriendsViewCollector(
  private val collector: FlowCollector<CommunityContractFlow.ViewState.FriendsView>,
  private val outer: FriendsViewFlow
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val resource = value as Resource<List<UserWithRelation.Friend>>
    val friends = resource.data

    // Available data wins over loading state: Loading holding two cached friends gives CAROUSEL,
    // Loading with null or empty data gives LOADING, and any other resource with null or empty
    // data, such as a finished result with an empty list, gives EMPTY.
    val friendsView = when {
      !friends.isNullOrEmpty() -> CommunityContractFlow.ViewState.FriendsView.CAROUSEL
      friends.isNullOrEmpty() && resource is Resource.Loading -> CommunityContractFlow.ViewState.FriendsView.LOADING
      !friends.isNullOrEmpty() || resource is Resource.Loading -> throw IllegalStateException()
      friends.isNullOrEmpty() -> CommunityContractFlow.ViewState.FriendsView.EMPTY
      else -> throw IllegalStateException()
    }

    collector.emit(friendsView)
  }
}
