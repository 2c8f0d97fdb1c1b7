/*
 * Models a favourite entry with its ids, a creation value and the nested place, taking the user
 * record from the JSON key "partner".
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerFavoritePlaceResult(
    val favorite_id: Long,
    val place_id: Long,
    val created_at: Long,
    @Json(name="partner")
    val user: UserResult,
    val place: IncompletePlaceResult
  ) : NetworkModel
