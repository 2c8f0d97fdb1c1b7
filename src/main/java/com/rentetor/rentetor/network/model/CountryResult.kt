/*
 * Holds a country's iso2 code string as a NetworkModel value.
 */
package com.rentetor.rentetor.network.model

data class CountryResult(
    val iso2: String
) : NetworkModel
