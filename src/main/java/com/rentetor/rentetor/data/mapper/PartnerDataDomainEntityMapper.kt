/*
 * Converts partner records between the domain PartnerData and the stored PartnerDataInfo in both
 * directions, copying every field under the same name. The nullable typeValue is handed to
 * PartnerTypeDomainEntityMapper, so a new partner type must be added to that mapper as well.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PartnerDataInfo
import com.rentetor.rentetor.domain.model.PartnerData

object PartnerDataDomainEntityMapper : DomainModelEntityModelMapper<PartnerData, PartnerDataInfo> {
    override fun mapToDomain(type: PartnerDataInfo) =
        with(type) {
            // this.type below reads the receiver's own field, because inside with(type) a bare
            // type resolves to the parameter, which shadows that field. A null typeValue stays
            // null instead of being mapped.
            PartnerData(
                summaryTitle = summaryTitle,
                summary = summary,
                descriptionTitle = descriptionTitle,
                description = description,
                bodyImage1 = bodyImage1,
                bodyImage2 = bodyImage2,
                bodyImage3 = bodyImage3,
                websiteUrl = websiteUrl,
                displayUrl = displayUrl,
                type = this.type,
                typeValue = typeValue?.let { it -> PartnerTypeDomainEntityMapper.mapToDomain(it) }
            )
        }

    override fun mapFromDomain(type: PartnerData) =
        with(type) {
            // Mirrors mapToDomain field for field, so the two must change together. typeValue goes
            // back through the same type mapper, and null passes through unchanged.
            PartnerDataInfo(
                summaryTitle = summaryTitle,
                summary = summary,
                descriptionTitle = descriptionTitle,
                description = description,
                bodyImage1 = bodyImage1,
                bodyImage2 = bodyImage2,
                bodyImage3 = bodyImage3,
                websiteUrl = websiteUrl,
                displayUrl = displayUrl,
                type = this.type,
                typeValue = typeValue?.let { it -> PartnerTypeDomainEntityMapper.mapFromDomain(it) }
            )
        }
}
