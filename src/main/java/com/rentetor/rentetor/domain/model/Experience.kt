/*
 * Carries a comment tied to an event and a place, with an optional image URL and caption, and
 * flattens it to a Parcel as a string, a long, then three strings.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Experience(
    val eventId: String,
    val placeId: Long,
    val comment: String,
    val imageUrl: String?,
    val imageCaption: String?
) : DomainModel, Parcelable {

    // Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeLong(placeId)
        parcel.writeString(comment)
        // The two image fields are nullable, so a null written here comes back as null rather than
        // failing.
        parcel.writeString(imageUrl)
        parcel.writeString(imageCaption)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Experience> {
            override fun createFromParcel(parcel: Parcel): Experience {
                // Reads mirror the writeToParcel order; the !! on eventId and comment throws if a
                // null string turns up in either slot.
                return Experience(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<Experience?> {
                return arrayOfNulls(size)
            }
        }
    }
}
