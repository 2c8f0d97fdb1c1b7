/*
 * Converts a network friendship value into the nullable database relation enum used by stored user
 * entities.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.network.model.UserRelationResult

object UserRelationNetworkEntityMapper : NetworkModelEntityModelMapper<UserRelationResult.FriendshipRelationResult, UserRelationInfo?> {
    override fun mapFromNetwork(type: UserRelationResult.FriendshipRelationResult): UserRelationInfo? {
        // The four named values map one-to-one; any other friendship value yields null, so callers
        // storing the result must accept a missing relation.
        return when (type) {
            UserRelationResult.FriendshipRelationResult.FRIEND -> UserRelationInfo.FRIEND
            UserRelationResult.FriendshipRelationResult.OUTGOING_REQUEST -> UserRelationInfo.OUTGOING_REQUEST
            UserRelationResult.FriendshipRelationResult.INCOMING_REQUEST -> UserRelationInfo.INCOMING_REQUEST
            UserRelationResult.FriendshipRelationResult.BLOCKED -> UserRelationInfo.BLOCKED
            else -> null
        }
    }
}
