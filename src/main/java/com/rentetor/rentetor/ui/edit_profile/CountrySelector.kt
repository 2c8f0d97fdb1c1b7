/*
 * Reads the country from a profile, the type CountryCombiner accepts for its stored side.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.domain.model.UserProfile

internal object CountrySelector : Function1<UserProfile, Country?> {
    override fun invoke(userProfile: UserProfile) = userProfile.country
}
