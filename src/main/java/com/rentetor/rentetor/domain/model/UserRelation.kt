/*
 * Represents a relationship between users as one of five sealed variants, each carrying two follow
 * flags; sealing makes a `when` over the variants exhaustive, and Parcelize lets any variant pass
 * through Android bundles.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Callers read the flags through these base properties; each variant's private values feed them
 * and also the generated equals and parceling, and the variant does not constrain either flag.
 */
sealed class UserRelation(
    val isFollowed: Boolean,
    val isFollower: Boolean
) : DomainModel, Parcelable {

    @Parcelize
    data class Unrelated(
        private val _isFollowed: Boolean,
        private val _isFollower: Boolean
    ) : UserRelation(_isFollowed, _isFollower)

    @Parcelize
    data class Friend(
        private val _isFollowed: Boolean,
        private val _isFollower: Boolean
    ) : UserRelation(_isFollowed, _isFollower)

    @Parcelize
    data class OutgoingRequest(
        private val _isFollowed: Boolean,
        private val _isFollower: Boolean
    ) : UserRelation(_isFollowed, _isFollower)

    @Parcelize
    data class IncomingRequest(
        private val _isFollowed: Boolean,
        private val _isFollower: Boolean
    ) : UserRelation(_isFollowed, _isFollower)

    @Parcelize
    data class Blocked(
        private val _isFollowed: Boolean,
        private val _isFollower: Boolean
    ) : UserRelation(_isFollowed, _isFollower)
}
