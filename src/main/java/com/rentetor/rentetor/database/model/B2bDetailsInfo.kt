/*
 * A plain wrapper, not a Room entity, that carries a single PlaceB2bPlanInfo.
 */
package com.rentetor.rentetor.database.model

data class B2bDetailsInfo(

    val plan: PlaceB2bPlanInfo

) : EntityModel
