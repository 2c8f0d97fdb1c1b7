/*
 * Turns a network favorite into the stored favorite record, keeping the server's favorite id and
 * place id.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.FavoritePlaceEntity
import com.rentetor.rentetor.extensions.toMillis
import com.rentetor.rentetor.network.model.FavoritePlaceResult

object FavoritePlaceNetworkEntityMapper : NetworkModelEntityModelMapper<FavoritePlaceResult, FavoritePlaceEntity> {

    /**
     * created_at goes through toMillis before it is stored as createdDate.
     */
    override fun mapFromNetwork(type: FavoritePlaceResult) =
        FavoritePlaceEntity(
            id = type.favorite_id,
            placeId = type.place_id,
            createdDate = type.created_at.toMillis()
        )
}
