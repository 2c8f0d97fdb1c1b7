/*
 * Wraps PlaceDomainQueryMapper.mapToDomain as an androidx Function, so stored place query rows map
 * to Place wherever a Function is expected.
 */
package com.rentetor.rentetor.data

import androidx.arch.core.util.Function

import com.rentetor.rentetor.data.mapper.PlaceDomainQueryMapper
import com.rentetor.rentetor.database.model.PlaceQuery
import com.rentetor.rentetor.domain.model.Place

object NearbyPlaceQueryToDomain : Function<PlaceQuery, Place> {
    override fun apply(query: PlaceQuery) = PlaceDomainQueryMapper.mapToDomain(query)
}
