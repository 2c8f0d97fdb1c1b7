/*
 * Holds one mention suggestion's user fields; @Parcelize generates the Parcelable code, and
 * avatarUrl may be null.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MentionSuggestionUser(
    val userId: Long,
    val username: String,
    val identifier: String,
    val isVerified: Boolean,
    val avatarUrl: String?
) : DomainModel, Parcelable
