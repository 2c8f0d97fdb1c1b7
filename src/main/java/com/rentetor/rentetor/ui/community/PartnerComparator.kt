package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserWithRelation

/**
 * Orders partners by their partner type, in PartnerType's order; partners without a type come last.
 */
object PartnerComparator : Comparator<UserWithRelation> by compareBy(nullsLast<PartnerType>(), { it.user.partnerData?.typeValue })
