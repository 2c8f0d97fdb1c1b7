/*
 * Builds the stored form from the network result with the same field mapping as the
 * network-to-domain mapper. The network field sleep becomes OpeningHoursInfo.CheckInOut, and a
 * missing periods list or sleep value stays null.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.OpeningHoursInfo
import com.rentetor.rentetor.network.model.OpeningHoursResult

object OpeningHoursNetworkEntityMapper : NetworkModelEntityModelMapper<OpeningHoursResult, OpeningHoursInfo> {

    override fun mapFromNetwork(type: OpeningHoursResult): OpeningHoursInfo = OpeningHoursInfo(
        type.periods?.map {
            // it is each network period; open is always mapped, while close becomes a pair only
            // when it is present.
            OpeningHoursInfo.Period(
                OpeningHoursInfo.Period.PeriodPair(it.open.day, it.open.time),
                it.close?.let { close -> OpeningHoursInfo.Period.PeriodPair(close.day, close.time) }
            )
        },
        type.weekday_text,
        type.sleep?.let { sleep ->
            OpeningHoursInfo.CheckInOut(
                sleep.checkIn,
                sleep.checkOut
            )
        }
    )

}
