/*
 * Presents an untyped upstream of user lists as lists without contest partners, using a fresh
 * NonContestCollector on every collect.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonContestFlow(
  private val upstream: Flow<Any?>
) : Flow<List<UserWithRelation>> {
  override suspend fun collect(collector: FlowCollector<List<UserWithRelation>>) =
      upstream.collect(NonContestCollector(collector, this))
}
