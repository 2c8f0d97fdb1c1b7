/*
 * Carries friend ids, an Int named rentetor, and an optional users_data list.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteListResult (
    val friends: List<Long>,
    val rentetor: Int,
    val users_data: List<UserAvatarResult>?
)
