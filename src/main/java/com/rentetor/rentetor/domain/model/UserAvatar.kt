/*
 * Parcelable pairing of a user id with an optional avatar URL.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserAvatar(
    val id: Long,
    val avatarUrl: String?
) : DomainModel, Parcelable
