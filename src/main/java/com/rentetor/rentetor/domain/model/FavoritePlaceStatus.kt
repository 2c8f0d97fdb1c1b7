/*
 * Pairs a place id with a creation time and parcels them as two longs, id first, which
 * createFromParcel reads back in the same order.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FavoritePlaceStatus(
    val id: Long,
    val createdDate: Long
) : DomainModel, Parcelable {

    // Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(createdDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavoritePlaceStatus> {
            override fun createFromParcel(parcel: Parcel): FavoritePlaceStatus {
                // The first readLong becomes id and the second createdDate; changing the order on
                // either side would silently swap the two values.
                return FavoritePlaceStatus(
                    parcel.readLong(),
                    parcel.readLong()
                )

            }

            override fun newArray(size: Int): Array<FavoritePlaceStatus?> {
                return arrayOfNulls(size)
            }
        }
    }


}
