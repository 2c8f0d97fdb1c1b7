/*
 * Holds an outgoing friend request's request_id, the to_user it names and a created_at Long.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutgoingFriendRequestResult(
    val request_id: Long,
    val to_user: UserResult,
    val created_at: Long
): NetworkModel
