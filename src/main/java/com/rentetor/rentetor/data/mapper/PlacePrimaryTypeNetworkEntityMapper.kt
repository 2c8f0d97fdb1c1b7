/*
 * Converts the network enum for a place's primary type into the database enum, mapping each
 * constant to its match.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo
import com.rentetor.rentetor.network.model.PlacePrimaryTypeResult

object PlacePrimaryTypeNetworkEntityMapper :
    NetworkModelEntityModelMapper<PlacePrimaryTypeResult, PlacePrimaryTypeInfo> {
    override fun mapFromNetwork(type: PlacePrimaryTypeResult): PlacePrimaryTypeInfo {
        // The when has no else branch, so adding a constant to PlacePrimaryTypeResult breaks
        // compilation here until it is mapped.
        return when (type) {
            PlacePrimaryTypeResult.SLEEP -> PlacePrimaryTypeInfo.SLEEP
            PlacePrimaryTypeResult.EAT -> PlacePrimaryTypeInfo.EAT
            PlacePrimaryTypeResult.DRINK -> PlacePrimaryTypeInfo.DRINK
        }
    }
}
