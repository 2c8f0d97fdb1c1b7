/*
 * Read-only Moshi adapter for @ToNullableString fields. Each parsed string, null included, is
 * passed through orNull. Serializing always throws UnsupportedOperationException.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.extensions.orNull

class ToNullableStringAdapter {

    @FromJson
    @ToNullableString
    fun fromJson(string: String?): String? = string.orNull()

    @ToJson
    fun toJson(@ToNullableString value: String?): Any = throw UnsupportedOperationException()
}
