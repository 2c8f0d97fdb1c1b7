/*
 * Converts a place's primary type between the network enum and the domain enum in both directions,
 * matching SLEEP, EAT and DRINK by name. With no else branch, each when fails to compile if either
 * enum gains a constant that is not listed.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.PlacePrimaryType.DRINK
import com.rentetor.rentetor.domain.model.PlacePrimaryType.EAT
import com.rentetor.rentetor.domain.model.PlacePrimaryType.SLEEP
import com.rentetor.rentetor.network.model.PlacePrimaryTypeResult

object PlacePrimaryTypeDomainNetworkMapper : DomainModelNetworkModelMapper<PlacePrimaryType, PlacePrimaryTypeResult> {

    override fun mapToDomain(type: PlacePrimaryTypeResult): PlacePrimaryType {
        return when (type) {
            PlacePrimaryTypeResult.SLEEP -> SLEEP
            PlacePrimaryTypeResult.EAT -> EAT
            PlacePrimaryTypeResult.DRINK -> DRINK
        }
    }

    /**
     * Unqualified names are the domain constants, so the parameter matches them directly.
     */
    override fun mapFromDomain(type: PlacePrimaryType): PlacePrimaryTypeResult {
        return when (type) {
            SLEEP -> PlacePrimaryTypeResult.SLEEP
            EAT -> PlacePrimaryTypeResult.EAT
            DRINK -> PlacePrimaryTypeResult.DRINK
        }
    }

}
