/*
 * Pairs a user id with an optional avatar URL, parsed through a Moshi-generated JSON adapter.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAvatarInfo(
    val id: Long,
    val avatar_url: String?
) : EntityModel
