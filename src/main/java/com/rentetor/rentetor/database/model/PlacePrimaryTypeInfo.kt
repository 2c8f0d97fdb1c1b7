/*
 * Names a place's primary category (sleep, eat or drink), which Moshi maps from JSON strings
 * through @Json.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.Json

/**
 * Each tag repeats its companion constant literally, so keep the two in step.
 */
enum class PlacePrimaryTypeInfo(val tag: String) : EntityModel {
    @Json(name = UUID_SLEEP) SLEEP("UUID_SLEEP"),
    @Json(name = UUID_EAT) EAT("UUID_EAT"),
    @Json(name = UUID_DRINK) DRINK("UUID_DRINK");

    companion object {
        const val UUID_SLEEP = "UUID_SLEEP"
        const val UUID_EAT = "UUID_EAT"
        const val UUID_DRINK = "UUID_DRINK"
    }
}
