/*
 * Holds a country's two- and three-letter codes, name, prefix and emoji as a domain model that
 * Android can pass in a Parcel, writing the five strings in one fixed order and rebuilding the
 * object by reading them back in that same order.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val iso2: String,
    val iso3: String,
    val name: String,
    val prefix: String,
  val emoji: String,
) : DomainModel, Parcelable {

    // Parcelable

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, because a Parcel holds values by
     * position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iso2)
        parcel.writeString(iso3)
        parcel.writeString(name)
        parcel.writeString(prefix)
        parcel.writeString(emoji)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }

        }
    }
}
