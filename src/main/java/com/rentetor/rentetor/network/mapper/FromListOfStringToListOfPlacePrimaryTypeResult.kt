/*
 * Moshi adapter that turns a JSON array of category strings into PlacePrimaryTypeResult values;
 * the place search mapper also calls it directly.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.PlacePrimaryTypeResult

class FromListOfStringToListOfPlacePrimaryTypeResult {

    @FromJson
    @ToListOfPlacePrimaryTypeResult
    fun fromJson(response: List<String>): List<PlacePrimaryTypeResult> {

        // Matching is exact and case-sensitive, and unknown strings are dropped, so ["eat", "Bar",
        // "sleep"] gives [EAT, SLEEP].
        return response.mapNotNull {
            when(it){
                "eat" -> PlacePrimaryTypeResult.EAT
                "drink" -> PlacePrimaryTypeResult.DRINK
                "sleep" -> PlacePrimaryTypeResult.SLEEP
                else -> null
            }
        }

    }

    @ToJson
    fun toJson(@ToListOfPlacePrimaryTypeResult value: @JvmSuppressWildcards List<PlacePrimaryTypeResult>): Any {
        throw java.lang.UnsupportedOperationException()
    }
}
