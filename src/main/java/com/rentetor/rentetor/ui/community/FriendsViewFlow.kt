/*
 * Exposes an untyped upstream of friend resources as FriendsView states, wrapping each downstream
 * collector in a new FriendsViewCollector per collect.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsViewFlow(
  private val upstream: Flow<Any?>
) : Flow<CommunityContractFlow.ViewState.FriendsView> {
  override suspend fun collect(collector: FlowCollector<CommunityContractFlow.ViewState.FriendsView>) =
      upstream.collect(FriendsViewCollector(collector, this))
}
