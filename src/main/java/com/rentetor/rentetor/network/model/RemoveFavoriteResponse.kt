/*
 * Four required properties parsed by RemoveFavoriteResponseJsonAdapter: two Long ids, created_at
 * and a nested IncompletePlaceResult.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveFavoriteResponse(
    val favorite_id: Long,
    val place_id: Long,
    val created_at: Long,
    val place: IncompletePlaceResult,
) : NetworkModel
