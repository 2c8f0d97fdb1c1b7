/*
 * Parcelable reference to a mentioned user by id and identifier.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserMention(
    val userId: Long,
    val identifier: String
) : DomainModel, Parcelable
