/*
 * Holds a user's profile and counters as an immutable Parcelable model; usernameASCII defaults to
 * the ASCII-normalized username unless passed explicitly.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.utils.CountryUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(
    val id: Long,
    val isOurOwnUser: Boolean,
    val username: String,
    val usernameASCII: String = username.normalizeToAscii(),
    val identifier: String,
    val isVerified: Boolean,
    val country: Country?,
    val bio: String?,
    val avatarUrl: String?,
    val backgroundUrl: String?,
    val partnerData: PartnerData?,
    val type: UserType,
    val favoritesCounter: Int,
    val friendsCounter: Int,
    val mutualCounter: Int,
    val followersCounter: Int,
    val followingCounter: Int,
) : DomainModel, Parcelable {

    /**
     * Recomputed on each read and not a constructor property, so it is not parcelled; null when
     * country is null.
     */
    val address: String? get() = country?.let { CountryUtils.getLocalizedCountryName(it) }
}
