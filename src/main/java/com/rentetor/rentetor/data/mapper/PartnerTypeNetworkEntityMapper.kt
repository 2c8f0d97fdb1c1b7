/*
 * Converts a network PartnerTypeResult into the stored PartnerTypeInfo in one direction only.
 * PartnerDataNetworkEntityMapper calls it for each non-null type_value.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PartnerTypeInfo
import com.rentetor.rentetor.network.model.PartnerTypeResult

object PartnerTypeNetworkEntityMapper : NetworkModelEntityModelMapper<PartnerTypeResult, PartnerTypeInfo> {
    override fun mapFromNetwork(type: PartnerTypeResult) =
        with(type) {
            // Each constant maps to its namesake, for example CONTEST to PartnerTypeInfo.CONTEST.
            // With no else branch, a constant missing here is a compile error.
            when (this) {
                PartnerTypeResult.AMBASSADOR -> PartnerTypeInfo.AMBASSADOR
                PartnerTypeResult.MAGAZINE -> PartnerTypeInfo.MAGAZINE
                PartnerTypeResult.CONTEST -> PartnerTypeInfo.CONTEST
                PartnerTypeResult.INFLUENCER -> PartnerTypeInfo.INFLUENCER
                PartnerTypeResult.BRAND -> PartnerTypeInfo.BRAND
                PartnerTypeResult.ASSOCIATION -> PartnerTypeInfo.ASSOCIATION
                PartnerTypeResult.CELEBRITY -> PartnerTypeInfo.CELEBRITY
                PartnerTypeResult.LISTS -> PartnerTypeInfo.LISTS
                PartnerTypeResult.PUBLIC -> PartnerTypeInfo.PUBLIC
            }
        }
}
