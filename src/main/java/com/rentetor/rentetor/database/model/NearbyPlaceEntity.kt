package com.rentetor.rentetor.database.model

data class NearbyPlaceEntity(
    val id: Long
) : EntityModel {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore sortCol.
     */
    var sortCol: Long = 0
}
