/*
 * A place search result is either an Establishment wrapping a resolved Place or a raw Location
 * with name, coordinates and types. Both expose placeGoogleId through the sealed base.
 */
package com.rentetor.rentetor.domain.model

import com.google.android.gms.maps.model.LatLng

/**
 * Each subclass overrides placeGoogleId as a constructor property, so it is part of the data class
 * equals and toString.
 */
sealed class PlaceSearchResult(open val placeGoogleId: String) : DomainModel {
    data class Establishment(
        val place: Place,
        override val placeGoogleId: String
    ) : PlaceSearchResult(placeGoogleId)

    data class Location(
        val name: String,
        val address: String?,
        val position: LatLng,
        val types: List<String>,
        override val placeGoogleId: String
    ) : PlaceSearchResult(placeGoogleId)
}
