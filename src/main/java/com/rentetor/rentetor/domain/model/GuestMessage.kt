/*
 * Wraps a description with an optional image reference and parcels both as strings, description
 * first.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GuestMessage(
    val description: String,
    val img: String?
) : DomainModel, Parcelable {

    // Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(img)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuestMessage> {
            override fun createFromParcel(parcel: Parcel): GuestMessage {
                // Description is read with !!, so a null there throws, while img keeps a null
                // written by writeToParcel.
                return GuestMessage(
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            // Returns an array of size nulls, which the Parcelable framework then fills.
            override fun newArray(size: Int): Array<GuestMessage?> {
                return arrayOfNulls(size)
            }

        }
    }

}
