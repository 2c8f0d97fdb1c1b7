/*
 * Pairs an icon string with a name and parcels both as non-null strings, icon first.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IconData(
    val icon: String,
    val name: String
) : DomainModel, Parcelable {

    // Parcelable

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IconData> {
            override fun createFromParcel(parcel: Parcel): IconData {
                // The first string read becomes icon and the second name; a null in either slot
                // throws because of !!.
                return IconData(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IconData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
