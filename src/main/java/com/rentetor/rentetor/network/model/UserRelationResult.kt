/*
 * Holds how two users relate, as a friendship state plus a pair of following flags, mapped to JSON
 * through Moshi. The friendship enum is read by constant name, so the JSON text must match
 * UNRELATED, FRIEND and the others exactly.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserRelationResult(
    val friendship_relation: FriendshipRelationResult,
    val following_relation: FollowingRelationResult
) : NetworkModel {

    enum class FriendshipRelationResult : NetworkModel {
        UNRELATED, FRIEND, OUTGOING_REQUEST, INCOMING_REQUEST, BLOCKED
    }

    @JsonClass(generateAdapter = true)
    class FollowingRelationResult(
        val is_follower: Boolean,
        val is_followed: Boolean
    ) : NetworkModel

    @JsonClass(generateAdapter = true)
    class FriendshipRelationResponse(
        val is_friend: Boolean,
        val is_outgoing_request: Boolean,
        val is_incoming_request: Boolean,
        val is_blocked: Boolean
    ) : NetworkModel

}
