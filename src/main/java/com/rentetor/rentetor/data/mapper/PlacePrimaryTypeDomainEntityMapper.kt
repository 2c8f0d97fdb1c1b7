/*
 * Converts a place's primary type (SLEEP, EAT or DRINK) between the database enum and the domain
 * enum, mapping each constant to its same-named counterpart in both directions. Each when is
 * exhaustive without else, so any new constant needs a branch here.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlacePrimaryTypeInfo
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.PlacePrimaryType.DRINK
import com.rentetor.rentetor.domain.model.PlacePrimaryType.EAT
import com.rentetor.rentetor.domain.model.PlacePrimaryType.SLEEP

object PlacePrimaryTypeDomainEntityMapper : DomainModelEntityModelMapper<PlacePrimaryType, PlacePrimaryTypeInfo> {

    /**
     * Here the bare names are the imported domain constants, the reverse of the ordering mappers.
     */
    override fun mapToDomain(type: PlacePrimaryTypeInfo): PlacePrimaryType {
        return when (type) {
            PlacePrimaryTypeInfo.SLEEP -> SLEEP
            PlacePrimaryTypeInfo.EAT -> EAT
            PlacePrimaryTypeInfo.DRINK -> DRINK
        }
    }

    override fun mapFromDomain(type: PlacePrimaryType): PlacePrimaryTypeInfo {
        return when (type) {
            SLEEP -> PlacePrimaryTypeInfo.SLEEP
            EAT -> PlacePrimaryTypeInfo.EAT
            DRINK -> PlacePrimaryTypeInfo.DRINK
        }
    }


}
