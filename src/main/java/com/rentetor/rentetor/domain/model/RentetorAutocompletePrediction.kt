/*
 * Carries one autocomplete suggestion: place id, main text and optional secondary text.
 */
package com.rentetor.rentetor.domain.model

data class RentetorAutocompletePrediction(
        val placeId: String,
        val primaryText: String,
        val secondaryText: String?
) : DomainModel
