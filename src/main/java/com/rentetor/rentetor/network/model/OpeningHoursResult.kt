/*
 * Models opening hours as optional period and weekday-text lists plus an optional
 * check-in/check-out pair; the generateAdapter flag makes Moshi use the matching
 * OpeningHoursResultJsonAdapter class.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OpeningHoursResult(
    val periods: List<Period>?,
    val weekday_text: List<String>?,
    val sleep: CheckInOut?
) : NetworkModel {

    @JsonClass(generateAdapter = true)
    data class Period(
        val open: PeriodPair,
        val close: PeriodPair?,
    ) {
        @JsonClass(generateAdapter = true)
        data class PeriodPair(
            val day: Int,
            val time: String
        )
    }

    @JsonClass(generateAdapter = true)
    class CheckInOut(
        @Json(name = "checkin") val checkIn: String,
        @Json(name = "checkout") val checkOut: String,
    )
}
