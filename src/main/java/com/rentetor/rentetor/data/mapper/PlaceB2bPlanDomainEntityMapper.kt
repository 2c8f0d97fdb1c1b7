/*
 * Converts place B2B plans between stored entity and domain form in both directions, name for
 * name, so the two functions undo each other.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo.*
import com.rentetor.rentetor.domain.model.PlaceB2bPlan

object PlaceB2bPlanDomainEntityMapper : DomainModelEntityModelMapper<PlaceB2bPlan, PlaceB2bPlanInfo> {

    /**
     * Exhaustive without else; a new plan constant needs a branch here and a matching one in
     * mapFromDomain.
     */
    override fun mapToDomain(type: PlaceB2bPlanInfo): PlaceB2bPlan {
        return when (type) {
            UNCLAIMED -> PlaceB2bPlan.UNCLAIMED
            FREE -> PlaceB2bPlan.FREE
            EASY -> PlaceB2bPlan.EASY
            UNIQUE -> PlaceB2bPlan.UNIQUE
        }
    }

    override fun mapFromDomain(type: PlaceB2bPlan): PlaceB2bPlanInfo {
        return when (type) {
            PlaceB2bPlan.UNCLAIMED -> UNCLAIMED
            PlaceB2bPlan.FREE -> FREE
            PlaceB2bPlan.EASY -> EASY
            PlaceB2bPlan.UNIQUE -> UNIQUE
        }
    }

}
