/*
 * Supplies the @FromDebugString String adapter for reading only. A JSON null becomes an empty
 * string, any other string passes through, and writing throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FromDebugStringAdapter {

    @ToJson
    fun toJson(@FromDebugString value: String): Any {
        throw UnsupportedOperationException()
    }

    @FromJson
    @FromDebugString
    fun fromJson(string: String?): String {
        return when {
            string == null -> ""
            else -> string
        }
    }
}
