/*
 * Function object that turns cached PlaceQuery rows into domain Place objects one by one, keeping
 * their order; an empty list gives an empty list.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.PlaceDomainQueryMapper
import com.rentetor.rentetor.database.model.PlaceQuery
import com.rentetor.rentetor.domain.model.Place

object CachedNearbyPlacesMapper:
    (List<PlaceQuery>) -> List<Place> {
    override fun invoke(t1: List<PlaceQuery>): List<Place> {
        return t1.map {
            PlaceDomainQueryMapper.mapToDomain(it)
        }
    }

}
