/*
 * Filters contest partners out of each upstream user list before passing the list downstream.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class NonContestCollector(
  private val collector: FlowCollector<List<UserWithRelation>>,
  private val outer: NonContestFlow
) : FlowCollector<Any?> {
  /**
   * Users without partnerData are kept, because a null typeValue never equals CONTEST; the emitted
   * list is new and keeps the upstream order.
   */
  override suspend fun emit(value: Any?) =
      collector.emit((value as List<UserWithRelation>)
          .filter { it.user.partnerData?.typeValue != PartnerType.CONTEST })
}
