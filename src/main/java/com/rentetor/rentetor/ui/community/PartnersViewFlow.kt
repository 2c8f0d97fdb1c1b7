/*
 * Exposes an untyped upstream of partner resources as PartnersView states, wrapping each
 * downstream collector in a new PartnersViewCollector per collect.
 */
package com.rentetor.rentetor.ui.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartnersViewFlow(
  private val upstream: Flow<Any?>
) : Flow<CommunityContractFlow.ViewState.PartnersView> {
  override suspend fun collect(collector: FlowCollector<CommunityContractFlow.ViewState.PartnersView>) =
      upstream.collect(PartnersViewCollector(collector, this))
}
