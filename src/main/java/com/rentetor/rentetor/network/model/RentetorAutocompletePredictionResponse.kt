/*
 * Holds one place prediction read from JSON, with a required id and main text and an optional
 * secondary text.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentetorAutocompletePredictionResponse(
    @Json(name = "place_id") val placeId: String,
    @Json(name = "main_text") val primaryText: String,
    @Json(name = "secondary_text") val secondaryText: String?
) : NetworkModel
