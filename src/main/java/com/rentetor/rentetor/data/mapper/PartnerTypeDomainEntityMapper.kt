/*
 * Translates the partner type between the domain PartnerType and the stored PartnerTypeInfo in
 * both directions, one constant at a time. Each when has no else branch, so it compiles only while
 * it names every constant. Adding a constant to either type stops the build until both functions
 * here gain a branch.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PartnerTypeInfo
import com.rentetor.rentetor.domain.model.PartnerType

object PartnerTypeDomainEntityMapper : DomainModelEntityModelMapper<PartnerType, PartnerTypeInfo> {
    override fun mapToDomain(type: PartnerTypeInfo) =
        with(type) {
            // Here this is the parameter, so each value maps to the constant of the same name; for
            // example, PartnerTypeInfo.LISTS yields PartnerType.LISTS.
            when (this) {
                PartnerTypeInfo.AMBASSADOR -> PartnerType.AMBASSADOR
                PartnerTypeInfo.MAGAZINE -> PartnerType.MAGAZINE
                PartnerTypeInfo.CONTEST -> PartnerType.CONTEST
                PartnerTypeInfo.INFLUENCER -> PartnerType.INFLUENCER
                PartnerTypeInfo.BRAND -> PartnerType.BRAND
                PartnerTypeInfo.ASSOCIATION -> PartnerType.ASSOCIATION
                PartnerTypeInfo.CELEBRITY -> PartnerType.CELEBRITY
                PartnerTypeInfo.LISTS -> PartnerType.LISTS
                PartnerTypeInfo.PUBLIC -> PartnerType.PUBLIC
            }
        }

    override fun mapFromDomain(type: PartnerType) =
        with(type) {
            // This is the exact inverse of mapToDomain, so a value mapped one way and back returns
            // the same constant as long as the two tables stay paired.
            when (this) {
                PartnerType.AMBASSADOR -> PartnerTypeInfo.AMBASSADOR
                PartnerType.MAGAZINE -> PartnerTypeInfo.MAGAZINE
                PartnerType.CONTEST -> PartnerTypeInfo.CONTEST
                PartnerType.INFLUENCER -> PartnerTypeInfo.INFLUENCER
                PartnerType.BRAND -> PartnerTypeInfo.BRAND
                PartnerType.ASSOCIATION -> PartnerTypeInfo.ASSOCIATION
                PartnerType.CELEBRITY -> PartnerTypeInfo.CELEBRITY
                PartnerType.LISTS -> PartnerTypeInfo.LISTS
                PartnerType.PUBLIC -> PartnerTypeInfo.PUBLIC
            }
        }
}
