/*
 * Models the two kinds of place search result: an Establishment wrapping one
 * IncompletePlaceResult, or a Location with name, optional address parts, coordinates and type
 * tags.
 */
package com.rentetor.rentetor.network.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * Sealed, so every result is one of these two subclasses and a when over them can be exhaustive.
 */
sealed class PlaceSearchResultNetwork : NetworkModel {

    @JsonClass(generateAdapter = true)
    data class Establishment(
        val place: IncompletePlaceResult
    ) : PlaceSearchResultNetwork()

    @JsonClass(generateAdapter = true)
    data class Location(
        val name: String,
        val vicinity: String?,
        @ToNullableString val city: String?,
        @ToNullableString val country: String?,
        val position: LatLng,
        val types: List<String>
    ) : PlaceSearchResultNetwork()
}
