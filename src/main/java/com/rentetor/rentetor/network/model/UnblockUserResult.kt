/*
 * Wraps one optional friend_request value read from JSON.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnblockUserResult(
    val friend_request: IncomingFriendRequestResult?
)
