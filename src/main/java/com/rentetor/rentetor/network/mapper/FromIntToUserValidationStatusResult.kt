/*
 * Moshi adapter that turns an integer JSON value into a UserValidationStatusResult.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.UserValidationStatusResult

class FromIntToUserValidationStatusResult {

    @FromJson
    fun fromJson(response: Int): UserValidationStatusResult? {

       // Codes 0 through 3 map in order to the four statuses, so 3 yields
       // EMAIL_AND_PHONE_VERIFIED; any other integer throws and fails the parse of the enclosing
       // response.
       return when(response){
            0 -> UserValidationStatusResult.UNVERIFIED
            1 -> UserValidationStatusResult.EMAIL_VERIFIED
            2 -> UserValidationStatusResult.PHONE_VERIFIED
            3 -> UserValidationStatusResult.EMAIL_AND_PHONE_VERIFIED
            else -> throw IllegalStateException()
        }

    }

    @ToJson
    fun toJson(value: UserValidationStatusResult): Any {
        throw java.lang.UnsupportedOperationException()
    }
}
