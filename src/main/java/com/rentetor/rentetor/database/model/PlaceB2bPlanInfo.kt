/*
 * Lists a place's business plan levels, which Moshi maps from the JSON strings held in the
 * companion constants.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.Json

enum class PlaceB2bPlanInfo(val tag: String) : EntityModel {
    @Json(name = UUID_UNCLAIMED) UNCLAIMED("UUID_UNCLAIMED"),
    @Json(name = UUID_FREE) FREE("UUID_FREE"),
    @Json(name = UUID_EASY) EASY("UUID_EASY"),
    @Json(name = UUID_UNIQUE) UNIQUE("UUID_UNIQUE");

    companion object {
        const val UUID_UNCLAIMED = "UUID_UNCLAIMED"
        const val UUID_FREE = "UUID_FREE"
        const val UUID_EASY = "UUID_EASY"
        const val UUID_UNIQUE = "UUID_UNIQUE"
    }
}
