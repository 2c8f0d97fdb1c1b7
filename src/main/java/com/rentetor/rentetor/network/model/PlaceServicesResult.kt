/*
 * Holds three optional maps keyed by string at two levels, and Moshi generates its JSON adapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceServicesResult(
    val filters: Map<String, Map<String, String>>?,
    val services: Map<String, Map<String, IconDataResult>>?,
    val uniqueness: Map<String, Map<String, String>>?
) : NetworkModel
