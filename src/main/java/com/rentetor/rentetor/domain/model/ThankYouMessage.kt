/*
 * A parcelable message tied to a place id, with a timestamp, a required title and an optional
 * description, picture URL and author.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A plain class, not a data class, so equality and hashing are by reference.
 */
class ThankYouMessage(val placeId: Long,
                      val timestamp: Long,
                      val title: String,
                      val description: String?,
                      val pictureUrl: String?,
                      val author: String?) : DomainModel, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: two longs, then four strings. A
     * null title throws here, while the other three strings may be null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(placeId)
        parcel.writeLong(timestamp)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(pictureUrl)
        parcel.writeString(author)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThankYouMessage> {
        override fun createFromParcel(parcel: Parcel): ThankYouMessage {
            return ThankYouMessage(parcel)
        }

        override fun newArray(size: Int): Array<ThankYouMessage?> {
            return arrayOfNulls(size)
        }
    }
}
