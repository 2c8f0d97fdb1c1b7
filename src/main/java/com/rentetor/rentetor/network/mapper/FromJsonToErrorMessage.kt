/*
 * Moshi adapter that reads an error message sent either as plain text or as per-field message
 * lists.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.BaseResponse
import com.rentetor.rentetor.network.BaseResponse.Status.ErrorMessage

class FromJsonToErrorMessage {

    @FromJson
    fun fromJson(reader: Any?): BaseResponse.Status.ErrorMessage? {

       // Because the parameter is typed Any?, the value arrives as Moshi's generic decoding: a
       // string becomes Normal, an object becomes Fields, and anything else throws.
       return when(reader){
           is String -> ErrorMessage.Normal(reader)
           is Map<*, *> -> {
               ErrorMessage.Fields(reader as Map<String, List<String>>)
           }
           else -> throw IllegalStateException()
       }

    }

    @ToJson
    fun toJson(value: ErrorMessage): Any {
        throw java.lang.UnsupportedOperationException()
    }
}
