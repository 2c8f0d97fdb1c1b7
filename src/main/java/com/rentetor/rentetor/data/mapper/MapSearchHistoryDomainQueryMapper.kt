/*
 * Rebuilds domain search results from stored history queries by switching on the string tag
 * written by MapSearchHistoryDomainEntityMapper. Each branch relies on the columns that the writer
 * fills for that tag, and uses !! to turn a missing one into an exception.
 */
package com.rentetor.rentetor.data.mapper

import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.database.model.MapSearchHistoryQuery
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import kotlin.DeprecationLevel

object MapSearchHistoryDomainQueryMapper :
    DomainModelEntityModelMapper<PlaceSearchResult, MapSearchHistoryQuery> {

    override fun mapToDomain(type: MapSearchHistoryQuery): PlaceSearchResult {
        return when (type.type) {
            "ESTABLISHMENT" -> PlaceSearchResult.Establishment(
                place = PlaceDomainQueryMapper.mapToDomain(type.place!!),
                placeGoogleId = type.googleId
            )

            "LOCATION" -> PlaceSearchResult.Location(
                name = type.name!!,
                address = type.address,
                position = LatLng(type.latitude!!, type.longitude!!),
                types = type.types!!,
                placeGoogleId = type.googleId
            )

            else -> throw UnsupportedOperationException()
        }
    }

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: PlaceSearchResult): MapSearchHistoryQuery {
        throw UnsupportedOperationException()
    }
}
