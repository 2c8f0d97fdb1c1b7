/*
 * Response item pairing a required numeric id with an optional avatar URL.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAvatarResult(
    val id: Long,
    val avatar_url: String?,
) : NetworkModel
