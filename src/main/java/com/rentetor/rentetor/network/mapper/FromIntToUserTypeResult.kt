/*
 * Maps an integer JSON user type to UserTypeResult, for reading only; writing throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.UserTypeResult

class FromIntToUserTypeResult {

    @FromJson
    fun fromJson(response: Int): UserTypeResult {
        // Only 1 gives PUBLIC. The value 0 and every other value, for example 7, fall back to
        // PRIVATE.
        return when (response) {
            0 -> {
                UserTypeResult.PRIVATE
            }

            1 -> {
                UserTypeResult.PUBLIC
            }

            else -> {
                UserTypeResult.PRIVATE
            }
        }
    }

    @ToJson
    fun toJson(value: UserTypeResult): Any {
        throw UnsupportedOperationException()
    }
}
