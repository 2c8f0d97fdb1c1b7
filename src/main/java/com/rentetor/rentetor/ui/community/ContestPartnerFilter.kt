/*
 * Keeps only the users whose partner data has the contest type and wraps the kept list in an
 * Optional.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object ContestPartnerFilter : (List<UserWithRelation>) -> Optional<List<UserWithRelation>> {
    override fun invoke(it: List<UserWithRelation>): Optional<List<UserWithRelation>> {
        val filtered = it.filter { userWithRelation ->
            val partnerData = userWithRelation.user.partnerData
            // The null-safe access drops users that have no partner data at all.
            partnerData?.typeValue == PartnerType.CONTEST
        }
        // filter never returns null, so the Optional is always present, and no match gives a
        // present empty list.
        return Optional.ofNullable(filtered)
    }
}
