/*
 * JSON payload pairing a mutual-friend count with a list of names.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MutualFriendsNameAndCounterResponse(
    val mutual_counter: Int,
    val mutual_friends: List<String>,
) : NetworkModel
