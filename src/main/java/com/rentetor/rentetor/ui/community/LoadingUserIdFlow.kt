/*
 * Exposes relation-action responses as a flow of the pending user's id through a new
 * LoadingUserIdCollector per collect.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingUserIdFlow(
  private val upstream: Flow<Any?>
) : Flow<Long?> {
  override suspend fun collect(collector: FlowCollector<Long?>) =
      upstream.collect(LoadingUserIdCollector(collector, this))
}
