/*
 * Pairs a User with its UserRelation as a closed set of cases, one per relation kind, each
 * narrowing relation to the matching UserRelation subtype. A when over the subclasses therefore
 * yields a typed relation, and every case is Parcelable through @Parcelize.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class UserWithRelation(
    open val user: User,
    open val relation: UserRelation
) : DomainModel, Parcelable {

    /**
     * Lets a value typed as the base class be destructured as (user, relation).
     */
    open operator fun component1(): User = user

    open operator fun component2(): UserRelation = relation

    @Parcelize
    data class Unrelated(
        override val user: User,
        override val relation: UserRelation.Unrelated
    ) : UserWithRelation(user, relation)

    @Parcelize
    data class Friend(
        override val user: User,
        override val relation: UserRelation.Friend
    ) : UserWithRelation(user, relation)

    @Parcelize
    data class OutgoingRequest(
        override val user: User,
        override val relation: UserRelation.OutgoingRequest
    ) : UserWithRelation(user, relation)

    @Parcelize
    data class IncomingRequest(
        override val user: User,
        override val relation: UserRelation.IncomingRequest
    ) : UserWithRelation(user, relation)

    @Parcelize
    data class Blocked(
        override val user: User,
        override val relation: UserRelation.Blocked
    ) : UserWithRelation(user, relation)
}
