/*
 * An immutable record that can be parcelled, holding an id, an optional note and a long creation
 * value, written and read back in that field order.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ReminderPlaceStatus(val id: Long,
                               val note: String?,
                               val createdDate: Long) : DomainModel, Parcelable {

    /**
     * Reads in the same order that writeToParcel writes. The note may come back null because it is
     * nullable.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(note)
        parcel.writeLong(createdDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReminderPlaceStatus> {
        override fun createFromParcel(parcel: Parcel): ReminderPlaceStatus {
            return ReminderPlaceStatus(parcel)
        }

        override fun newArray(size: Int): Array<ReminderPlaceStatus?> {
            return arrayOfNulls(size)
        }
    }
}
