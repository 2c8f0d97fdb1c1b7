/*
 * Partner categories that PartnerData maps to labels and parcels by constant name.
 */
package com.rentetor.rentetor.domain.model

enum class PartnerType: DomainModel {
    AMBASSADOR,
    MAGAZINE,
    CONTEST,
    INFLUENCER,
    BRAND,
    ASSOCIATION,
    CELEBRITY,
    LISTS,
    PUBLIC
}
