/*
 * Converts place services between the stored form and the domain form in both directions. Filters
 * and uniqueness are copied as they are, and each icon list goes through
 * IconDataDomainEntityMapper.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlaceServicesInfo
import com.rentetor.rentetor.domain.model.PlaceServices

object PlaceServicesDomainEntityMapper :
    DomainModelEntityModelMapper<PlaceServices, PlaceServicesInfo> {
    override fun mapToDomain(type: PlaceServicesInfo): PlaceServices {
        // A null services map stays null. Otherwise each key is kept and its icon list is
        // converted one icon at a time, in order.
        return PlaceServices(
            filters = type.filters,
            services = type.services?.mapValues { it.value.map { icon -> IconDataDomainEntityMapper.mapToDomain(icon) } },
            uniqueness = type.uniqueness
        )
    }

    override fun mapFromDomain(type: PlaceServices): PlaceServicesInfo {
        return PlaceServicesInfo(
            filters = type.filters,
            services = type.services?.mapValues {
                // This mirrors mapToDomain: the keys stay the same and each icon is turned back
                // into its stored form.
                it.value.map { icon ->
                    IconDataDomainEntityMapper.mapFromDomain(
                        icon
                    )
                }
            },
            uniqueness = type.uniqueness
        )
    }
}
