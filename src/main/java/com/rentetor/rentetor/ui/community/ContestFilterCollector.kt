/*
 * Forwards each upstream list to the wrapped collector, keeping only the entries whose user's
 * partner type is CONTEST, in their original order.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class ContestFilterCollector(
    private val collector: FlowCollector<List<UserWithRelation>>
) : FlowCollector<List<UserWithRelation>> {
    override suspend fun emit(value: List<UserWithRelation>) {
        // An entry with null partnerData fails the match, and a list with no matches still goes
        // downstream as an empty list.
        collector.emit(value.filter { it.user.partnerData?.typeValue == PartnerType.CONTEST })
    }
}
