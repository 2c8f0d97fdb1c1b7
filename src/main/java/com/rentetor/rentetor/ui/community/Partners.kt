/*
 * Removes users whose partner type is CONTEST. A user with no partnerData has a null type, which
 * is not equal to CONTEST, so that user is kept.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object Partners : (List<UserWithRelation>) -> List<UserWithRelation> {
    override fun invoke(it: List<UserWithRelation>): List<UserWithRelation> =
        it.filter { it.user.partnerData?.typeValue != PartnerType.CONTEST }
}
