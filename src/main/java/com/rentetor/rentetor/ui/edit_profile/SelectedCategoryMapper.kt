/*
 * Reads the partner type from a profile, or null when the profile has no partner data.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserProfile

object SelectedCategoryMapper : Function1<UserProfile, PartnerType?> {
    override fun invoke(it: UserProfile): PartnerType? {
        return it.partnerData?.typeValue
    }

}
