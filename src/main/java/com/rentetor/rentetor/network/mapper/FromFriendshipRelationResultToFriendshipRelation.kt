/*
 * Reads a FriendshipRelationResponse made of boolean flags and collapses it into a single
 * FriendshipRelationResult; writing JSON is not supported.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.PlaceB2bPlanResult
import com.rentetor.rentetor.network.model.UserRelationResult.FriendshipRelationResponse
import com.rentetor.rentetor.network.model.UserRelationResult.FriendshipRelationResult

class FromFriendshipRelationResultToFriendshipRelation {

    @FromJson
    fun fromJson(response: FriendshipRelationResponse): FriendshipRelationResult {
        // The flags are checked in this order and the first true one wins. A response with both
        // is_friend and is_blocked set maps to FRIEND, and one with no flag set maps to UNRELATED.
        return when {
            response.is_friend -> FriendshipRelationResult.FRIEND
            response.is_blocked -> FriendshipRelationResult.BLOCKED
            response.is_incoming_request -> FriendshipRelationResult.INCOMING_REQUEST
            response.is_outgoing_request -> FriendshipRelationResult.OUTGOING_REQUEST
            else -> FriendshipRelationResult.UNRELATED
        }
    }

    @ToJson
    fun toJson(value: PlaceB2bPlanResult): Int {
        throw UnsupportedOperationException()
    }
}
