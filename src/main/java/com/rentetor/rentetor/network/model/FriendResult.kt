/*
 * A friend entry: friend_id and the nested user it refers to.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendResult(
    val friend_id: Long,
    val user_friend: UserResult
) : NetworkModel
