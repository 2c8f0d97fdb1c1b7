/*
 * Converts opening hours in both directions between the domain model and the stored form, field by
 * field. The top-level mapper handles the outer object and passes nested values to the CheckInOut,
 * Period and PeriodPair objects. These copy their values unchanged. A null periods list, a null
 * check-in/out value and a null close time stay null either way, so a round trip keeps the same
 * shape.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.OpeningHoursInfo
import com.rentetor.rentetor.domain.model.OpeningHours

object OpeningHoursDomainEntityMapper : DomainModelEntityModelMapper<OpeningHours, OpeningHoursInfo> {

    /**
     * Period is nested inside CheckInOut, so it is reached as CheckInOut.Period; the stored field
     * weekday_text maps to the domain field weekdayText.
     */
    override fun mapToDomain(type: OpeningHoursInfo): OpeningHours = OpeningHours(
        type.periods?.map { period -> CheckInOut.Period.mapToDomain(period) },
        type.weekday_text,
        type.checkInOut?.let { checkInOut -> CheckInOut.mapToDomain(checkInOut) }
    )

    override fun mapFromDomain(type: OpeningHours): OpeningHoursInfo = OpeningHoursInfo(
        type.periods?.map { period -> CheckInOut.Period.mapFromDomain(period) },
        type.weekdayText,
        type.checkInOut?.let { checkInOut -> CheckInOut.mapFromDomain(checkInOut) }
    )

    /**
     * Check-in and check-out are copied as they are, with no parsing or validation.
     */
    object CheckInOut : DomainModelEntityModelMapper<OpeningHours.CheckInOut, OpeningHoursInfo.CheckInOut> {

        override fun mapToDomain(type: OpeningHoursInfo.CheckInOut): OpeningHours.CheckInOut = OpeningHours.CheckInOut(
            type.checkIn,
            type.checkOut
        )

        override fun mapFromDomain(type: OpeningHours.CheckInOut): OpeningHoursInfo.CheckInOut = OpeningHoursInfo.CheckInOut(
            type.checkIn,
            type.checkOut
        )

        object Period : DomainModelEntityModelMapper<OpeningHours.Period, OpeningHoursInfo.Period> {

            // open is mapped without a null check, while close is optional, so a period may have
            // an opening with no closing.
            override fun mapToDomain(type: OpeningHoursInfo.Period): OpeningHours.Period = OpeningHours.Period(
                PeriodPair.mapToDomain(type.open),
                type.close?.let { close -> PeriodPair.mapToDomain(close) }
            )

            override fun mapFromDomain(type: OpeningHours.Period): OpeningHoursInfo.Period = OpeningHoursInfo.Period(
                PeriodPair.mapFromDomain(type.open),
                type.close?.let { close -> PeriodPair.mapFromDomain(close) }
            )
        }

        // Period refers to PeriodPair by its simple name because both are nested in CheckInOut;
        // day and time are copied unchanged in both directions.
        object PeriodPair : DomainModelEntityModelMapper<OpeningHours.Period.PeriodPair, OpeningHoursInfo.Period.PeriodPair> {

            override fun mapToDomain(type: OpeningHoursInfo.Period.PeriodPair): OpeningHours.Period.PeriodPair = OpeningHours.Period.PeriodPair(
                type.day,
                type.time
            )

            override fun mapFromDomain(type: OpeningHours.Period.PeriodPair): OpeningHoursInfo.Period.PeriodPair = OpeningHoursInfo.Period.PeriodPair(
                type.day,
                type.time
            )
        }
    }
}
