/*
 * Flat enum form of a friendship state, converted from UserRelation by from.
 */
package com.rentetor.rentetor.domain.model

enum class FriendshipRelation : DomainModel {
    UNRELATED,
    FRIEND,
    OUTGOING_REQUEST,
    INCOMING_REQUEST,
    BLOCKED;

    companion object {
        /**
         * The when has no else branch, so any new UserRelation subtype needs a matching case here
         * to compile.
         */
        fun from(relation: UserRelation): FriendshipRelation = when (relation) {
            is UserRelation.Unrelated -> UNRELATED
            is UserRelation.Friend -> FRIEND
            is UserRelation.OutgoingRequest -> OUTGOING_REQUEST
            is UserRelation.IncomingRequest -> INCOMING_REQUEST
            is UserRelation.Blocked -> BLOCKED
        }
    }
}
