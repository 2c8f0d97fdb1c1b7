/*
 * Holds one place search result decoded from JSON by Moshi: identity, location, image, type lists,
 * favorite data, and optional business details and guest message.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * Moshi generates this adapter at build time, so property names serve as the JSON keys, and a
 * missing or null value for any non-nullable property makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class PlaceSearchResultResponse(
    val id: Long,
    val name: String,
    val rank: Long?,
    @ToNullableString val vicinity: String?,
    @ToNullableString val city: String?,
    @ToNullableString val country: String?,
    val lat: Double,
    val lng: Double,
    val place_id: String,
    @ToNullableString val place_image_url: String?,
    val rentetor_types: List<String>,
    val place_types: List<String>,
    val favorite_types: FavoriteTypesResult,
    val favorite_list: FavoriteListResult,
    val b2b_details: B2bDetailsResult?,
    val guest_message: GuestMessageResult?,
) : NetworkModel
