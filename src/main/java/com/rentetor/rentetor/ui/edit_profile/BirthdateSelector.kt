/*
 * Turns the stored birthdate seconds into a UTC LocalDate by scaling to milliseconds, e.g. 86400
 * becomes 86400000 ms, one day past the epoch. A null birthdate stays null.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.domain.model.UserProfile
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

internal object BirthdateSelector : Function1<UserProfile, LocalDate?> {
    // The stored birthdate is in seconds.
    override fun invoke(userProfile: UserProfile) = userProfile.birthdate?.let { LocalDate(it * 1000, DateTimeZone.UTC) }
}
