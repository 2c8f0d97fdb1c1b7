/*
 * Wraps an untyped upstream flow as a flow of friend lists. Each collect call subscribes to the
 * upstream with a new FriendsListCollector built from the downstream collector and this flow.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsListFlow(
  private val upstream: Flow<Any?>,
  private val outer: CommunityViewModelFlow
) : Flow<List<UserWithRelation.Friend>> {
  override suspend fun collect(collector: FlowCollector<List<UserWithRelation.Friend>>) =
      upstream.collect(FriendsListCollector(collector, this))
}
