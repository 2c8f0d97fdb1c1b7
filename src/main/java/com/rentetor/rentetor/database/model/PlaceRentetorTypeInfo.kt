/*
 * Moshi reads and writes these three values by their @Json names, and each tag repeats the same
 * text. The companion constants exist because annotation arguments must be compile-time constants.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.Json

enum class PlaceRentetorTypeInfo(val tag: String) {
    @Json(name = UUID_MINE)
    MINE("UUID_MINE"),
    @Json(name = UUID_FRIENDS)
    FRIENDS("UUID_FRIENDS"),
    @Json(name = UUID_RENTETOR)
    RENTETOR("UUID_RENTETOR");

    companion object {
        const val UUID_MINE = "UUID_MINE"
        const val UUID_FRIENDS = "UUID_FRIENDS"
        const val UUID_RENTETOR = "UUID_RENTETOR"
    }
}
