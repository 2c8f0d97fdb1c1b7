/*
 * Builds the domain PartnerData from the network PartnerDataResult, renaming the snake_case fields
 * to camelCase, and refuses the reverse direction. The nullable type_value is mapped through
 * PartnerTypeDomainNetworkMapper.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.PartnerData
import com.rentetor.rentetor.network.model.PartnerDataResult
import kotlin.DeprecationLevel

object PartnerDataDomainNetworkMapper : DomainModelNetworkModelMapper<PartnerData, PartnerDataResult> {
    override fun mapToDomain(type: PartnerDataResult) =
        with(type) {
            // this.type is needed because a bare type would resolve to the parameter, which
            // shadows the receiver's field inside with(type).
            PartnerData(
                summaryTitle = summary_title,
                summary = summary,
                descriptionTitle = description_title,
                description = description,
                bodyImage1 = body_image_1,
                bodyImage2 = body_image_2,
                bodyImage3 = body_image_3,
                websiteUrl = website_url,
                displayUrl = display_url,
                type = this.type,
                typeValue = type_value?.let { PartnerTypeDomainNetworkMapper.mapToDomain(it) }
            )
        }

    /**
     * ERROR-level deprecation makes a direct call on this object a compile error, while a call
     * through the interface type still compiles and reaches the throw.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: PartnerData): PartnerDataResult {
        throw UnsupportedOperationException()
    }
}
