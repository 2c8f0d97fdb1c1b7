/*
 * Translates the partner type between the domain PartnerType and the network PartnerTypeResult in
 * both directions, matching constants by name. Unlike the data-level network mapper, which refuses
 * mapFromDomain, this one supports it. Each when lacks an else branch, so both must list every
 * constant or the build fails.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.network.model.PartnerTypeResult

object PartnerTypeDomainNetworkMapper : DomainModelNetworkModelMapper<PartnerType, PartnerTypeResult> {
    override fun mapToDomain(type: PartnerTypeResult) =
        with(type) {
            // Because this when is exhaustive, a new PartnerTypeResult constant causes a compile
            // error rather than a silent fallback. For example, PartnerTypeResult.BRAND gives
            // PartnerType.BRAND.
            when (this) {
                PartnerTypeResult.AMBASSADOR -> PartnerType.AMBASSADOR
                PartnerTypeResult.MAGAZINE -> PartnerType.MAGAZINE
                PartnerTypeResult.CONTEST -> PartnerType.CONTEST
                PartnerTypeResult.INFLUENCER -> PartnerType.INFLUENCER
                PartnerTypeResult.BRAND -> PartnerType.BRAND
                PartnerTypeResult.ASSOCIATION -> PartnerType.ASSOCIATION
                PartnerTypeResult.CELEBRITY -> PartnerType.CELEBRITY
                PartnerTypeResult.LISTS -> PartnerType.LISTS
                PartnerTypeResult.PUBLIC -> PartnerType.PUBLIC
            }
        }

    override fun mapFromDomain(type: PartnerType) =
        with(type) {
            // This is the inverse table of mapToDomain, so a round trip such as PartnerType.PUBLIC
            // to PartnerTypeResult.PUBLIC and back yields PartnerType.PUBLIC again.
            when (this) {
                PartnerType.AMBASSADOR -> PartnerTypeResult.AMBASSADOR
                PartnerType.MAGAZINE -> PartnerTypeResult.MAGAZINE
                PartnerType.CONTEST -> PartnerTypeResult.CONTEST
                PartnerType.INFLUENCER -> PartnerTypeResult.INFLUENCER
                PartnerType.BRAND -> PartnerTypeResult.BRAND
                PartnerType.ASSOCIATION -> PartnerTypeResult.ASSOCIATION
                PartnerType.CELEBRITY -> PartnerTypeResult.CELEBRITY
                PartnerType.LISTS -> PartnerTypeResult.LISTS
                PartnerType.PUBLIC -> PartnerTypeResult.PUBLIC
            }
        }
}
