/*
 * Turns a network PartnerDataResult straight into the database PartnerDataInfo, with no domain
 * model in between. It renames the snake_case fields to camelCase and maps the nullable type_value
 * through PartnerTypeNetworkEntityMapper.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PartnerDataInfo
import com.rentetor.rentetor.network.model.PartnerDataResult

object PartnerDataNetworkEntityMapper : NetworkModelEntityModelMapper<PartnerDataResult, PartnerDataInfo> {
    override fun mapFromNetwork(type: PartnerDataResult) =
        with(type) {
            // As in the other partner mappers, this.type picks the receiver's field that the type
            // parameter shadows. A null type_value yields a null typeValue.
            PartnerDataInfo(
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
                typeValue = type_value?.let { PartnerTypeNetworkEntityMapper.mapFromNetwork(it) }
            )
        }
}
