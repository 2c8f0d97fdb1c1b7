/*
 * Maps an integer JSON plan code to PlaceB2bPlanResult, for reading only; writing throws.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.PlaceB2bPlanResult

class FromIntToPlaceB2bPlanResult {

    @FromJson
    fun fromJson(response: Int?): PlaceB2bPlanResult {
        // Only 0, 1 and 2 name a plan. A JSON null or any other number, such as 3 or -1, becomes
        // UNCLAIMED.
        return when (response) {
            0 -> {
                PlaceB2bPlanResult.FREE
            }

            1 -> {
                PlaceB2bPlanResult.EASY
            }

            2 -> {
                PlaceB2bPlanResult.UNIQUE
            }

            else -> {
                PlaceB2bPlanResult.UNCLAIMED
            }
        }
    }

    @ToJson
    fun toJson(value: PlaceB2bPlanResult): Int {
        throw UnsupportedOperationException()
    }
}
