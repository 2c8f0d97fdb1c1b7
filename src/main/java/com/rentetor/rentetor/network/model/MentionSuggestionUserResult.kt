/*
 * Holds one suggested user for mentions: id, username, identifier and verification flag are
 * required, and avatar_url is nullable and carries the ToNullableString qualifier.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
data class MentionSuggestionUserResult(
    val user_id: Long,
    val username: String,
    val identifier: String,
    val is_verified: Boolean,
    @ToNullableString
    val avatar_url: String?,
) : NetworkModel
