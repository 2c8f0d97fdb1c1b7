/*
 * Builds the domain OpeningHours straight from the network result, without the stored form,
 * copying each period's open and close pairs and keeping nulls. The network field sleep becomes
 * checkInOut.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.OpeningHours
import com.rentetor.rentetor.network.model.OpeningHoursResult

object OpeningHoursDomainNetworkMapper : DomainModelNetworkModelMapper<OpeningHours, OpeningHoursResult> {

    override fun mapToDomain(type: OpeningHoursResult): OpeningHours = OpeningHours(
        type.periods?.map { period ->
            OpeningHours.Period(
                OpeningHours.Period.PeriodPair(period.open.day, period.open.time),
                period.close?.let { close -> OpeningHours.Period.PeriodPair(close.day, close.time) }
            )
        },
        type.weekday_text,
        type.sleep?.let { sleep -> OpeningHours.CheckInOut(sleep.checkIn, sleep.checkOut) }
    )

    /**
     * Only the network-to-domain direction exists; the error-level deprecation stops direct calls
     * at compile time.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: OpeningHours): OpeningHoursResult = throw UnsupportedOperationException()
}
