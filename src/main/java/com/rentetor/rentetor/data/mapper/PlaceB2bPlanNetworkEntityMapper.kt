/*
 * Converts a plan received from the network into its stored entity form, name for name.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo.*
import com.rentetor.rentetor.network.model.PlaceB2bPlanResult

object PlaceB2bPlanNetworkEntityMapper : NetworkModelEntityModelMapper<PlaceB2bPlanResult, PlaceB2bPlanInfo> {
    /**
     * Takes a non-null plan, unlike PlaceB2bPlanDomainNetworkMapper, so a caller must settle a
     * null plan first.
     */
    override fun mapFromNetwork(type: PlaceB2bPlanResult): PlaceB2bPlanInfo {
        return when (type) {
            PlaceB2bPlanResult.UNCLAIMED -> UNCLAIMED
            PlaceB2bPlanResult.FREE -> FREE
            PlaceB2bPlanResult.EASY -> EASY
            PlaceB2bPlanResult.UNIQUE -> UNIQUE
        }
    }
}
