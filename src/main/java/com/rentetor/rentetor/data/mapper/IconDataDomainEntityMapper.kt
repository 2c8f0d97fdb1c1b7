/*
 * Converts between the icon-and-name pair stored in the database and the domain icon model,
 * copying both fields unchanged in either direction.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.IconDataInfo
import com.rentetor.rentetor.domain.model.IconData

object IconDataDomainEntityMapper :
    DomainModelEntityModelMapper<IconData, IconDataInfo> {

    override fun mapToDomain(type: IconDataInfo): IconData {
        return IconData(
            icon = type.icon,
            name = type.name,
        )
    }

    override fun mapFromDomain(type: IconData): IconDataInfo {
        return IconDataInfo(
            icon = type.icon,
            name = type.name,
        )
    }
}
