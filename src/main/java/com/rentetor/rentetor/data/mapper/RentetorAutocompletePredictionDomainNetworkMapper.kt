/*
 * Converts an autocomplete prediction from the network into the domain model, copying place id,
 * primary text and secondary text unchanged. Only the network-to-domain direction works.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.RentetorAutocompletePrediction
import com.rentetor.rentetor.network.model.RentetorAutocompletePredictionResponse

object RentetorAutocompletePredictionDomainNetworkMapper :
    DomainModelNetworkModelMapper<RentetorAutocompletePrediction, RentetorAutocompletePredictionResponse> {
    override fun mapToDomain(type: RentetorAutocompletePredictionResponse) =
        with(type) {
            RentetorAutocompletePrediction(
                placeId = placeId,
                primaryText = primaryText,
                secondaryText = secondaryText
            )
        }

    /**
     * The error-level deprecation stops Kotlin code from calling this directly; a call through the
     * mapper interface still compiles and throws UnsupportedOperationException.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(
        type: RentetorAutocompletePrediction
    ): RentetorAutocompletePredictionResponse {
        throw UnsupportedOperationException()
    }
}
