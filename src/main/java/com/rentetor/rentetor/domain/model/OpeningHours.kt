/*
 * Holds a place's weekly opening hours as open/close periods, display lines of day and hours text,
 * and optional check-in and check-out values, and lets the whole model cross process boundaries as
 * a Parcelable. getCurrentOrNextOpenInterval places every period in the week around the current
 * time and returns either the interval that contains now or the earliest one that starts later.
 * Callers must check isAlwaysOpen first, because that case throws. Each writeToParcel and its
 * private Parcel constructor must keep the same field order and the same int flags for nullable
 * values.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

data class OpeningHours(
        val periods: List<Period>?,
        val weekdayText: List<String>?,
        val checkInOut: CheckInOut?
) : DomainModel, Parcelable {

    /**
     * Precondition: the opening hours must not be always open.
     */
    fun getCurrentOrNextOpenInterval(): Interval? {
        // A null or empty list returns null before the always-open check, so no periods never
        // throws.
        if (periods.isNullOrEmpty()) return null

        val now = DateTime.now()

        if (isAlwaysOpen()) {
            throw IllegalStateException(
                    "Open 24H a day, isAlwaysOpen property should be check before calling this function"
            )
        }

        // Period times are four-digit 24-hour strings such as "0930"; any other format makes
        // parsing throw.
        val timeFormat = DateTimeFormat.forPattern("HHmm")
        val incomingIntervals = mutableListOf<Interval>()

        for (period: Period in periods!!) {
            // This relies on close being set whenever the hours are not always open; a null close
            // here throws.
            val close: Period.PeriodPair = period.close!! // here we know it can't be null
            val closeDayOfWeek = googleDayOfWeekToJodaTimeDayOfWeek(close.day)
            val localCloseTime = timeFormat.parseLocalTime(close.time)

            // Next close time that is not before now
            val lastClose: DateTime = now.withDayOfWeek(closeDayOfWeek)
                    .withTime(
                            localCloseTime.hourOfDay,
                            localCloseTime.minuteOfHour,
                            0,
                            0
                    ).let {
                        if (it.isBefore(now)) it.plusWeeks(1) else it
                    }

            val open: Period.PeriodPair = period.open
            val openDayOfWeek = googleDayOfWeekToJodaTimeDayOfWeek(open.day)
            val localOpenTime: LocalTime = timeFormat.parseDateTime(open.time).toLocalTime()
            // Latest open time that is not after that close time
            val lastOpen: DateTime = lastClose.withDayOfWeek(openDayOfWeek)
                    .withTime(
                            localOpenTime.hourOfDay,
                            localOpenTime.minuteOfHour,
                            0,
                            0
                    ).let {
                        if (it.isAfter(lastClose)) it.minusWeeks(1) else it
                    }

            val interval = Interval(lastOpen, lastClose)

            // Joda intervals include their start and exclude their end, so a close equal to now
            // does not count as open.
            if (now in interval) {
                return interval
            }

            incomingIntervals.add(interval)
        }

        // The intervals that do not contain now are sorted by start, and the first one that starts
        // after the current clock reading wins.
        incomingIntervals.sortBy { it.start }
        for (interval in incomingIntervals) {
            if (interval.start.isAfterNow) return interval
        }

        // This is reached only when no collected interval starts after the current time.
        throw IllegalStateException()
    }

    /**
     * Always open means exactly one period and no close time; a null close among several periods
     * does not count.
     */
    fun isAlwaysOpen(): Boolean = periods != null && periods.size == 1 && periods[0].close == null

    /**
     * Each entry is split at its first ": " and the part before it is kept, so "Monday: 9:00 AM –
     * 5:00 PM" gives "Monday".
     */
    fun toTimetableDayLabelsString(): String? = weekdayText?.joinToString("\n") {
        it.split(": ", limit = 2)[0]
    }

    /**
     * The part after the first ": " is kept. limit = 2 keeps later colons inside the hours text,
     * and an entry without ": " makes index 1 throw.
     */
    fun toTimetableTimesString(): String? = weekdayText?.joinToString("\n") {
        it.split(": ", limit = 2)[1]
    }

    /**
     * The source data counts Sunday as 0, while Joda runs Monday = 1 to Sunday = 7, so only 0
     * changes.
     */
    private fun googleDayOfWeekToJodaTimeDayOfWeek(googleDayOfWeek: Int): Int =
            if (googleDayOfWeek == 0) 7 else googleDayOfWeek

    data class Period(val open: PeriodPair, val close: PeriodPair?) : DomainModel, Parcelable {

        /**
         * This reads open, then an int flag, then close only when the flag is non-zero, matching
         * writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
                open = PeriodPair.CREATOR.createFromParcel(parcel),
                close = if (parcel.readInt() != 0) PeriodPair.CREATOR.createFromParcel(parcel) else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            open.writeToParcel(parcel, 0)
            close?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run { parcel.writeInt(0) }
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Period> {
            override fun createFromParcel(parcel: Parcel): Period = Period(parcel)
            override fun newArray(size: Int): Array<Period?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Period> = Creator()
        }

        data class PeriodPair(val day: Int, val time: String) : DomainModel, Parcelable {

            private constructor(parcel: Parcel) : this(
                    day = parcel.readInt(),
                    time = parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(day)
                parcel.writeString(time)
            }

            override fun describeContents(): Int = 0

            class Creator : Parcelable.Creator<PeriodPair> {
                override fun createFromParcel(parcel: Parcel): PeriodPair = PeriodPair(parcel)
                override fun newArray(size: Int): Array<PeriodPair?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PeriodPair> = Creator()
            }
        }
    }

    data class CheckInOut(val checkIn: String, val checkOut: String) : DomainModel, Parcelable {

        private constructor(parcel: Parcel) : this(
                checkIn = parcel.readString()!!,
                checkOut = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(checkIn)
            parcel.writeString(checkOut)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<CheckInOut> {
            override fun createFromParcel(parcel: Parcel): CheckInOut = CheckInOut(parcel)
            override fun newArray(size: Int): Array<CheckInOut?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckInOut> = Creator()
        }
    }

    /**
     * Fields are read in write order: the periods flag, count and items, then the string list,
     * then the checkInOut flag and value.
     */
    private constructor(parcel: Parcel) : this(
            periods = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                List(size) { Period.CREATOR.createFromParcel(parcel) }
            } else {
                null
            },
            weekdayText = parcel.createStringArrayList(),
            checkInOut = if (parcel.readInt() != 0) CheckInOut.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        periods?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (period: Period in it) {
                period.writeToParcel(parcel, 0)
            }
        } ?: run { parcel.writeInt(0) }
        // writeStringList records a null list by itself, so this field needs no flag;
        // createStringArrayList reads it back.
        parcel.writeStringList(weekdayText)
        checkInOut?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours = OpeningHours(parcel)

        override fun newArray(size: Int): Array<OpeningHours?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = Creator()
    }
}
