/*
 * Adapts IncompletePlaceDomainNetworkMapper to the androidx Function interface, so a network
 * IncompletePlaceResult can become a Place.Incomplete wherever a Function is expected.
 */
package com.rentetor.rentetor.data

import androidx.arch.core.util.Function
import com.rentetor.rentetor.data.mapper.IncompletePlaceDomainNetworkMapper
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.network.model.IncompletePlaceResult

internal object IncompletePlaceFunction : Function<IncompletePlaceResult, Place.Incomplete> {
    override fun apply(result: IncompletePlaceResult): Place.Incomplete =
        IncompletePlaceDomainNetworkMapper.mapToDomain(result)
}
