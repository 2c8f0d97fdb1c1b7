/*
 * Read-only Moshi adapter for @ToBoolean fields. Booleans pass through, and "1", 1 and 1.0 give
 * true. Null and any other string or number give false. Writing always throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ToBooleanAdapter {

    @FromJson
    @ToBoolean
    fun fromJson(json: Any?): Boolean = when (json) {
        is Boolean -> json
        null -> false
        is String -> "1" == json
        is Int -> 1 == json
        is Double -> 1.0 == json
        else -> error("ToBooleanAdapter $json")
    }

    @ToJson
    fun toJson(@ToBoolean value: Boolean): Any = throw UnsupportedOperationException()
}
