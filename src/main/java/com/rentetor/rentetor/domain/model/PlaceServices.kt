/*
 * Holds three optional maps of string-keyed lists and carries them across Android Parcels.
 * writeToParcel emits the maps in a fixed order (filters, then services, then uniqueness), and the
 * Parcel constructor reads them back in that same order, so both sides must change together. Each
 * map is framed as a presence flag, then an entry count, then its entries. A null map is only the
 * flag 0.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceServices(val filters: Map<String, List<String>>?,
                         val services: Map<String, List<IconData>>?,
                         val uniqueness: Map<String, List<String>>?) : DomainModel, Parcelable {

    // Keys and string lists read from the parcel may be null, so the maps are built loosely typed
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.let {
                // A 0 flag means the map was null, so no size is read. An empty map arrives as
                // flag 1 and size 0 and is rebuilt as an empty map, not null.
                if (it.readInt() != 0) {
                    mutableMapOf<String?, List<String>?>().apply {
                        repeat(it.readInt()) {
                            put(parcel.readString(), parcel.createStringArrayList())
                        }
                    } as Map<String, List<String>>
                } else null
            },
            parcel.let {
                if (it.readInt() != 0) {
                    mutableMapOf<String?, List<IconData>>().apply {
                        repeat(it.readInt()) {
                            put(parcel.readString(), mutableListOf<IconData>().apply {
                                // Each services entry carries its own list length because IconData
                                // items are written one by one, not as a list. For example, two
                                // icons under one key read as key, 2, icon, icon.
                                repeat(parcel.readInt()) {
                                    add(IconData.CREATOR.createFromParcel(parcel))
                                }
                            })
                        }
                    } as Map<String, List<IconData>>
                } else null
            },
            parcel.let {
                if (it.readInt() != 0) {
                    mutableMapOf<String?, List<String>?>().apply {
                        repeat(it.readInt()) {
                            put(parcel.readString(), parcel.createStringArrayList())
                        }
                    } as Map<String, List<String>>
                } else null
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filters?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it.key)
                parcel.writeStringList(it.value)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        services?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(it.value.size)
                // Items are written with flags 0, and each must be readable by IconData.CREATOR in
                // the constructor, item for item.
                it.value.forEach { it.writeToParcel(parcel, 0) }

            }
        } ?: run {
            parcel.writeInt(0)
        }
        uniqueness?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it.key)
                parcel.writeStringList(it.value)
            }

        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceServices> {
        override fun createFromParcel(parcel: Parcel): PlaceServices {
            return PlaceServices(parcel)
        }

        override fun newArray(size: Int): Array<PlaceServices?> {
            return arrayOfNulls(size)
        }
    }
}
