/*
 * Holds an incoming friend request: its id, the sending user and a Long creation value.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncomingFriendRequestResult(
    val request_id: Long,
    val from_user: UserResult,
    val created_at: Long,
) : NetworkModel
