/*
 * Carries a friend request id and its target UserResult, with a generated Moshi adapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerOutgoingFriendRequestResult(val friend_id: Long, val to_user: UserResult)
	: NetworkModel
