/*
 * Suspending cleanup after a favorite is removed, keyed by place id.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.network.model.RemoveFavoriteResponse

internal suspend fun PlacesRepository.removeFavoriteSus(
    id: Long,
    result: ResultKt<RemoveFavoriteResponse>
) {
    favoritePlacesDao.removeFavoriteByPlaceIdSus(id)

    // result must be a ResultKt.Success. Any other subtype makes this cast throw.
    placesDao.insertPlaceSus((result as ResultKt.Success<RemoveFavoriteResponse>).value.place.run(
        IncompletePlaceNetworkEntityMapper::mapFromNetwork
    ))

    // rentetorUserId must already be set, or the !! throws.
    timelineEventsDao.removeFavoriteAndRemoveTimelineEventSus(preferenceStorage.rentetorUserId!!, id)
}
