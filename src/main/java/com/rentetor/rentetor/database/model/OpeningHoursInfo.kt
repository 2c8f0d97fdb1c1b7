/*
 * Moshi-parsed opening hours: optional open/close periods, optional weekday display lines and
 * optional check-in and check-out times, with generated adapters for each nested class.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHoursInfo(
    val periods: List<Period>?,
    val weekday_text: List<String>?,
    val checkInOut: CheckInOut?
) : EntityModel {

    /**
     * open is required but close may be null, so a period can lack a closing point.
     */
    @JsonClass(generateAdapter = true)
    data class Period(
        val open: PeriodPair,
        val close: PeriodPair?
    ) : EntityModel {

        @JsonClass(generateAdapter = true)
        data class PeriodPair(
            val day: Int,
            val time: String
        ) : EntityModel
    }

    @JsonClass(generateAdapter = true)
    data class CheckInOut(
        val checkIn: String,
        val checkOut: String
    ) : EntityModel
}
