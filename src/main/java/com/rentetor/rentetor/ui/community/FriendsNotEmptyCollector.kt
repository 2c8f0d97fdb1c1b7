/*
 * Maps each upstream friend list to whether it has any entries, for the collector that
 * FriendsNotEmptyFlow creates per collection.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class FriendsNotEmptyCollector(
  private val collector: FlowCollector<Boolean>,
  private val outer: FriendsNotEmptyFlow
) : FlowCollector<Any?> {
  /**
   * An empty list emits false and any other list emits true; a value that is not a List fails the
   * cast with ClassCastException.
   */
  override suspend fun emit(value: Any?) =
      collector.emit(!(value as List<UserWithRelation.Friend>).isEmpty())
}
