/*
 * Reduces each upstream Resource of partner users to the PartnersView state for the partners
 * section, with the same precedence as the friends section.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class PartnersViewCollector(
  private val collector: FlowCollector<CommunityContractFlow.ViewState.PartnersView>,
  private val outer: PartnersViewFlow
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val resource = value as Resource<List<UserWithRelation>>
    val partners = resource.data

    // Partners that are present give CAROUSEL even while loading; Loading with null or empty data
    // gives LOADING; any other resource with null or empty data, such as an error carrying no
    // data, gives EMPTY.
    val partnersView = when {
      !partners.isNullOrEmpty() -> CommunityContractFlow.ViewState.PartnersView.CAROUSEL
      partners.isNullOrEmpty() && resource is Resource.Loading -> CommunityContractFlow.ViewState.PartnersView.LOADING
      !partners.isNullOrEmpty() || resource is Resource.Loading -> throw IllegalStateException()
      partners.isNullOrEmpty() -> CommunityContractFlow.ViewState.PartnersView.EMPTY
      else -> throw IllegalStateException()
    }

    collector.emit(partnersView)
  }
}
