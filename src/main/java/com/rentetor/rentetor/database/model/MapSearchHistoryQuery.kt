/*
 * Read-side form of a map search history row, where the numeric place_id becomes a nested,
 * nullable PlaceQuery.
 */
package com.rentetor.rentetor.database.model

data class MapSearchHistoryQuery(
        val googleId: String,
        val type: String,
        val timestamp: Long,
        val place: PlaceQuery?,
        val name: String?,
        val address: String?,
        val latitude: Double?,
        val longitude: Double?,
        val types: List<String>?
) : EntityModel
