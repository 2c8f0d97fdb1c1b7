/*
 * Turns a domain search result into a row for the map search history table; the opposite direction
 * is blocked because history is read back through the query mapper. Each row carries a string tag
 * that MapSearchHistoryDomainQueryMapper later switches on, so the two tags written here must stay
 * identical to the ones it matches.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.MapSearchHistoryEntity
import com.rentetor.rentetor.domain.model.PlaceSearchResult
import kotlin.DeprecationLevel

object MapSearchHistoryDomainEntityMapper :
    DomainModelEntityModelMapper<PlaceSearchResult, MapSearchHistoryEntity> {

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapToDomain(type: MapSearchHistoryEntity): PlaceSearchResult {
        throw UnsupportedOperationException()
    }

    override fun mapFromDomain(type: PlaceSearchResult): MapSearchHistoryEntity {
        // The when is used as an expression with no else branch, so the compiler requires every
        // subtype of PlaceSearchResult to be handled.
        return when (type) {
            is PlaceSearchResult.Establishment -> {
                // An establishment is stored by reference: only its place id and Google id are
                // kept, and the coordinate and descriptive columns stay null.
                MapSearchHistoryEntity(
                    type = "ESTABLISHMENT",
                    timestamp = System.currentTimeMillis(),
                    place_id = type.place.id,
                    latitude = null,
                    longitude = null,
                    googleId = type.placeGoogleId,
                    name = null,
                    address = null,
                    types = null,
                )
            }
            is PlaceSearchResult.Location -> {
                // A location has no place row, so its coordinates, name, address and types are
                // stored directly in the history row.
                MapSearchHistoryEntity(
                    type = "LOCATION",
                    timestamp = System.currentTimeMillis(),
                    place_id = null,
                    latitude = type.position.latitude,
                    longitude = type.position.longitude,
                    googleId = type.placeGoogleId,
                    name = type.name,
                    address = type.address,
                    types = type.types
                )
            }
        }
    }
}
