/*
 * Moshi adapter that reads a profile verification status string as a Boolean.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class FromStringToProfileVerificationStatusBoolean {

    @FromJson
    @ToProfileVerificationStatusBoolean
    fun fromJson(response: String): Boolean {

        // Only "accepted" yields true; "rejected" and any other value, such as "pending", yield
        // false.
        return when(response){
            "accepted" -> true
            "rejected" -> false
            else -> false
        }

    }

    @ToJson
    fun toJson(@ToProfileVerificationStatusBoolean value: Boolean): Any {
        throw java.lang.UnsupportedOperationException()
    }
}
