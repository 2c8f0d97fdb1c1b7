/*
 * Favorite-place entry whose user property is read from and written to the JSON key friend.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFavoritePlaceResult(
    val favorite_id: Long,
    val place_id: Long,
    val created_at: Long,
    @Json(name = "friend")
    val user: UserResult,
    val place: IncompletePlaceResult,
) : NetworkModel
