/*
 * Turns an untyped upstream of friend lists into a Boolean flow, subscribing upstream anew through
 * a fresh FriendsNotEmptyCollector on every collect.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsNotEmptyFlow(
  private val upstream: Flow<Any?>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) =
      upstream.collect(FriendsNotEmptyCollector(collector, this))
}
