/*
 * Pairs a required UserResult with a required Long timestamp.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalLikesResult(
    val user: UserResult,
    val timestamp: Long
) : NetworkModel
