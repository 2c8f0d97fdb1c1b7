/*
 * Flattens the network place services into the stored form. Each nested map in filters, services
 * and uniqueness is reduced to the list of its values, and the inner keys are dropped.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.IconDataInfo
import com.rentetor.rentetor.database.model.PlaceServicesInfo
import com.rentetor.rentetor.network.model.PlaceServicesResult

object PlaceServicesNetworkEntityMapper :
    NetworkModelEntityModelMapper<PlaceServicesResult, PlaceServicesInfo> {
    override fun mapFromNetwork(type: PlaceServicesResult): PlaceServicesInfo {
        return PlaceServicesInfo(
            filters = type.filters?.mapValues { it.value.values.toList() },
            services = type.services?.mapValues {
                // Each service entry becomes an IconDataInfo built from its icon and name, in the
                // inner map's iteration order. A null outer map stays null.
                it.value.values.map { icon -> IconDataInfo(icon.icon, icon.name) }
            },
            uniqueness = type.uniqueness?.mapValues { it.value.values.toList() }
        )
    }
}
