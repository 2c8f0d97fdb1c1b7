package com.rentetor.rentetor.database.model

/**
 * A saved map search; every field after timestamp is nullable and may be absent.
 */
class MapSearchHistoryEntity(
        val googleId: String,
        val type: String,
        val timestamp: Long,
        val place_id: Long?,
        val name: String?,
        val address: String?,
        val latitude: Double?,
        val longitude: Double?,
        val types: List<String>?
) : EntityModel {

    companion object {
        const val ESTABLISHMENT = "ESTABLISHMENT"
        const val LOCATION = "LOCATION"
    }
}
