/*
 * Holds a place record from the network: identity, name, coordinates, an optional rank, image and
 * comment, B2B or guest details, type lists and favorite information. Non-null fields such as lat,
 * place_types and favorite_list require non-null JSON values, while nullable ones like rank accept
 * null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToListOfPlacePrimaryTypeResult
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
data class IncompletePlaceResult(
    val id: Long,
    val name: String,
    @ToNullableString val vicinity: String?,
    @ToNullableString val city: String?,
    @ToNullableString val country: String?,
    val lat: Double,
    val lng: Double,
    val place_id: String,
    val rank: Long?,
    @ToNullableString val place_image_url: String?,
    @ToListOfPlacePrimaryTypeResult val rentetor_types: List<PlacePrimaryTypeResult>,
    val comment_id: Long?,
    @ToNullableString val comment: String?,
    val place_types: List<String>,
    val favorite_types: FavoriteTypesResult,
    val favorite_list: FavoriteListResult,
    val b2b_details: B2bDetailsResult?,
    val guest_message: GuestMessageResult?,
) : NetworkModel
