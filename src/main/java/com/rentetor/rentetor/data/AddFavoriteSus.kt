/*
 * Suspending version of AddFavoriteRunnable's writes: it stores the incomplete place first, then
 * the favorite row. result must be a ResultKt.Success holding a FavoritePlaceResult, or a cast
 * throws ClassCastException.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.FavoritePlaceNetworkEntityMapper
import com.rentetor.rentetor.data.mapper.IncompletePlaceNetworkEntityMapper
import com.rentetor.rentetor.network.model.FavoritePlaceResult

suspend fun PlacesRepository.addFavoriteSus(result: ResultKt<*>) {
    placesDao.insertPlaceSus(IncompletePlaceNetworkEntityMapper.mapFromNetwork(((result as ResultKt.Success<*>).value as FavoritePlaceResult).place))
    favoritePlacesDao.insertSus(FavoritePlaceNetworkEntityMapper.mapFromNetwork(result.value as FavoritePlaceResult))
}
