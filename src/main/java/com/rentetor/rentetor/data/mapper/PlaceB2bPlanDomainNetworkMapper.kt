/*
 * Turns a plan from the network into its domain form; the reverse direction is blocked, since
 * calls to mapFromDomain on this object fail to compile and calls through the interface throw.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.network.model.PlaceB2bPlanResult

object PlaceB2bPlanDomainNetworkMapper : DomainModelNetworkModelMapper<PlaceB2bPlan,PlaceB2bPlanResult?> {
    override fun mapToDomain(type: PlaceB2bPlanResult?): PlaceB2bPlan {

        // A missing plan is read as UNCLAIMED rather than rejected.
        if (type == null) {
            return PlaceB2bPlan.UNCLAIMED
        }

        return when (type) {
            PlaceB2bPlanResult.UNCLAIMED -> PlaceB2bPlan.UNCLAIMED
            PlaceB2bPlanResult.FREE -> PlaceB2bPlan.FREE
            PlaceB2bPlanResult.EASY -> PlaceB2bPlan.EASY
            PlaceB2bPlanResult.UNIQUE -> PlaceB2bPlan.UNIQUE
        }
    }

    @Deprecated(message = "Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: PlaceB2bPlan): PlaceB2bPlanResult {
        throw UnsupportedOperationException()
    }

}
