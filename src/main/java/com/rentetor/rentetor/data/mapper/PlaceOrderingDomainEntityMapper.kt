/*
 * Converts place ordering values between the database enum and the domain enum in both directions,
 * pairing constants of the same name. Both when expressions have no else, so adding a constant to
 * either enum stops compilation until a matching branch is added here.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlaceOrderingInfo
import com.rentetor.rentetor.database.model.PlaceOrderingInfo.ALPHABETIC
import com.rentetor.rentetor.database.model.PlaceOrderingInfo.CHRONOLOGICALLY
import com.rentetor.rentetor.database.model.PlaceOrderingInfo.CLOSEST
import com.rentetor.rentetor.domain.model.PlaceOrdering

object PlaceOrderingDomainEntityMapper : DomainModelEntityModelMapper<PlaceOrdering, PlaceOrderingInfo> {

    override fun mapToDomain(type: PlaceOrderingInfo): PlaceOrdering {
        return when (type) {
            ALPHABETIC -> PlaceOrdering.ALPHABETIC
            CLOSEST -> PlaceOrdering.CLOSEST
            CHRONOLOGICALLY -> PlaceOrdering.CHRONOLOGICALLY
        }
    }

    override fun mapFromDomain(type: PlaceOrdering): PlaceOrderingInfo {
        // Bare names here are the imported database constants, so the results are
        // PlaceOrderingInfo values.
        return when (type) {
            PlaceOrdering.ALPHABETIC -> ALPHABETIC
            PlaceOrdering.CLOSEST -> CLOSEST
            PlaceOrdering.CHRONOLOGICALLY -> CHRONOLOGICALLY
        }
    }

}
