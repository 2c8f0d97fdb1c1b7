/*
 * Enum of the two chat room kinds, each with a string tag; Moshi maps JSON strings onto the
 * constants.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.Json

enum class ChatRoomTypeInfo(val tag: String): EntityModel {
    @Json(name = UUID_PRIVATE)
    PRIVATE("UUID_PRIVATE"),

    @Json(name = UUID_GROUP)
    GROUP("UUID_GROUP");

    companion object {
        const val UUID_PRIVATE = "UUID_PRIVATE"
        const val UUID_GROUP = "UUID_GROUP"
    }
}
