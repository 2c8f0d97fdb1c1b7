/*
 * One favorite entry from JSON: favorite id, place id, creation value and the nested place.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoritePlaceResult(
    val favorite_id: Long,
    val place_id: Long,
    val created_at: Long,
    val place: IncompletePlaceResult
) : NetworkModel
