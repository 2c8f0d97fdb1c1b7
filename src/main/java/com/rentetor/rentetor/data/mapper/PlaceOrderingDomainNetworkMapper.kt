/*
 * Converts place ordering values between the network enum and the domain enum in both directions,
 * pairing constants of the same name as the database-side mapper does. The when expressions list
 * every constant without else, so a new constant in either enum must be given a branch here before
 * the code compiles.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.network.model.PlaceOrderingResult
import com.rentetor.rentetor.network.model.PlaceOrderingResult.ALPHABETIC
import com.rentetor.rentetor.network.model.PlaceOrderingResult.CHRONOLOGICALLY
import com.rentetor.rentetor.network.model.PlaceOrderingResult.CLOSEST

object PlaceOrderingDomainNetworkMapper : DomainModelNetworkModelMapper<PlaceOrdering, PlaceOrderingResult> {

    override fun mapToDomain(type: PlaceOrderingResult): PlaceOrdering {
        return when (type) {
            ALPHABETIC -> PlaceOrdering.ALPHABETIC
            CLOSEST -> PlaceOrdering.CLOSEST
            CHRONOLOGICALLY -> PlaceOrdering.CHRONOLOGICALLY
        }
    }

    /**
     * Unqualified names resolve to the imported PlaceOrderingResult constants.
     */
    override fun mapFromDomain(type: PlaceOrdering): PlaceOrderingResult {
        return when (type) {
            PlaceOrdering.ALPHABETIC -> ALPHABETIC
            PlaceOrdering.CLOSEST -> CLOSEST
            PlaceOrdering.CHRONOLOGICALLY -> CHRONOLOGICALLY
        }
    }


}
