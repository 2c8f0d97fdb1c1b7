/*
 * Maps a domain place type to its network form in one direction only; turning a network value back
 * into a domain value is blocked.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.PlaceRentetorType
import com.rentetor.rentetor.network.model.PlaceRentetorTypeResult

object PlaceRentetorTypeDomainNetworkMapper :
    DomainModelNetworkModelMapper<PlaceRentetorType, PlaceRentetorTypeResult> {
    /**
     * ERROR-level deprecation makes any direct call fail to compile, but a call through the
     * interface type still reaches the throw.
     */
    @Deprecated(message = "Unsupported", level = DeprecationLevel.ERROR)
    override fun mapToDomain(type: PlaceRentetorTypeResult): PlaceRentetorType {
        throw UnsupportedOperationException()
    }

    /**
     * This when is exhaustive, so a new PlaceRentetorType constant must be added here or the code
     * will not compile.
     */
    override fun mapFromDomain(type: PlaceRentetorType): PlaceRentetorTypeResult {
        return when (type) {
            PlaceRentetorType.MINE -> PlaceRentetorTypeResult.MINE
            PlaceRentetorType.FRIENDS -> PlaceRentetorTypeResult.FRIENDS
            PlaceRentetorType.RENTETOR -> PlaceRentetorTypeResult.RENTETOR
        }
    }
}
