/*
 * Three optional maps, each from a key to a list, that Moshi converts to and from JSON.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceServicesInfo(
    val filters: Map<String, List<String>>?,
    val services: Map<String, List<IconDataInfo>>?,
    val uniqueness: Map<String, List<String>>?,
) : EntityModel
