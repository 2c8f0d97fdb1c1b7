/*
 * Turns a network user relation result into a domain UserRelation. The friendship_relation value
 * picks which subclass is built, and the two following_relation flags are copied the same way into
 * every subclass. Only network-to-domain conversion is supported; the reverse direction is
 * blocked.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.network.model.UserRelationResult

object UserRelationDomainNetworkMapper : DomainModelNetworkModelMapper<UserRelation, UserRelationResult> {
    override fun mapToDomain(type: UserRelationResult): UserRelation {
        // The four listed friendship values each get their own subclass. Any other value falls
        // through to else and becomes Unrelated, so a new network value added later is silently
        // treated as unrelated rather than causing an error.
        return when (type.friendship_relation) {
            UserRelationResult.FriendshipRelationResult.FRIEND -> UserRelation.Friend(
                _isFollowed = type.following_relation.is_followed,
                _isFollower = type.following_relation.is_follower
            )
            UserRelationResult.FriendshipRelationResult.BLOCKED -> UserRelation.Blocked(
                _isFollowed = type.following_relation.is_followed,
                _isFollower = type.following_relation.is_follower
            )
            UserRelationResult.FriendshipRelationResult.INCOMING_REQUEST -> UserRelation.IncomingRequest(
                _isFollowed = type.following_relation.is_followed,
                _isFollower = type.following_relation.is_follower
            )
            UserRelationResult.FriendshipRelationResult.OUTGOING_REQUEST -> UserRelation.OutgoingRequest(
                _isFollowed = type.following_relation.is_followed,
                _isFollower = type.following_relation.is_follower
            )
            else -> UserRelation.Unrelated(
                _isFollowed = type.following_relation.is_followed,
                _isFollower = type.following_relation.is_follower
            )
        }
    }

    /**
     * With level ERROR, calling this through the concrete object is a compile error. A call made
     * through a DomainModelNetworkModelMapper reference still compiles and throws at run time.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Unsupported")
    override fun mapFromDomain(type: UserRelation): UserRelationResult {
        throw UnsupportedOperationException()
    }
}
