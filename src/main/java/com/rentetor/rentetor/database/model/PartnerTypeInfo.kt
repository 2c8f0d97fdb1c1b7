/*
 * Lists the partner categories, which Moshi maps from JSON strings through the @Json names; each
 * constant also carries that same string as its tag.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.Json

enum class PartnerTypeInfo(val tag: String) : EntityModel {
    @Json(name = UUID_AMBASSADOR) AMBASSADOR("UUID_AMBASSADOR"),
    @Json(name = UUID_MAGAZINE) MAGAZINE("UUID_MAGAZINE"),
    @Json(name = UUID_CONTEST) CONTEST("UUID_CONTEST"),
    @Json(name = UUID_INFLUENCER) INFLUENCER("UUID_INFLUENCER"),
    @Json(name = UUID_BRAND) BRAND("UUID_BRAND"),
    @Json(name = UUID_ASSOCIATION) ASSOCIATION("UUID_ASSOCIATION"),
    @Json(name = UUID_CELEBRITY) CELEBRITY("UUID_CELEBRITY"),
    @Json(name = UUID_LISTS) LISTS("UUID_LISTS"),
    @Json(name = UUID_PUBLIC) PUBLIC("UUID_PUBLIC");

    companion object {
        const val UUID_AMBASSADOR = "UUID_AMBASSADOR"
        const val UUID_BRAND = "UUID_BRAND"
        const val UUID_ASSOCIATION = "UUID_ASSOCIATION"
        const val UUID_CONTEST = "UUID_CONTEST"
        const val UUID_LISTS = "UUID_LISTS"
        const val UUID_MAGAZINE = "UUID_MAGAZINE"
        const val UUID_INFLUENCER = "UUID_INFLUENCER"
        const val UUID_CELEBRITY = "UUID_CELEBRITY"
        const val UUID_PUBLIC = "UUID_PUBLIC"
    }
}
