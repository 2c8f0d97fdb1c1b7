/*
 * Converts a database row pairing a user with a relation into the matching domain
 * `UserWithRelation` subtype. The nested user is converted by `UserDomainEntityMapper` first. The
 * relation enum then picks which subtype wraps that user. Each subtype carries the row's
 * `isFollowed` and `isFollower` flags unchanged. The reverse direction is not supported.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserWithRelationQuery
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation

object UserWithRelationDomainEntityMapper :
    DomainModelEntityModelMapper<UserWithRelation, UserWithRelationQuery> {
    override fun mapToDomain(type: UserWithRelationQuery): UserWithRelation {
        val user: User = UserDomainEntityMapper.mapToDomain(type.user)
        // Because `when` is used as the return expression over the enum, a new `UserRelationInfo`
        // value without a branch here stops compilation instead of falling through.
        return when (type.relation.relation) {
            UserRelationInfo.FRIEND -> {
                UserWithRelation.Friend(user, UserRelation.Friend(type.isFollowed, type.isFollower))
            }
            UserRelationInfo.OUTGOING_REQUEST -> {
                UserWithRelation.OutgoingRequest(
                    user,
                    UserRelation.OutgoingRequest(type.isFollowed, type.isFollower)
                )
            }
            UserRelationInfo.INCOMING_REQUEST -> {
                UserWithRelation.IncomingRequest(
                    user,
                    UserRelation.IncomingRequest(type.isFollowed, type.isFollower)
                )
            }
            UserRelationInfo.BLOCKED -> {
                UserWithRelation.Blocked(user, UserRelation.Blocked(type.isFollowed, type.isFollower))
            }
        }
    }

    /**
     * Direct calls on this object are compile errors. A call reaching it through the interface
     * type throws `UnsupportedOperationException`.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: UserWithRelation): UserWithRelationQuery {
        throw UnsupportedOperationException()
    }
}
