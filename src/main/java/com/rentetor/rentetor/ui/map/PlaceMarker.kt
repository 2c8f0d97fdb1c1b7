/*
 * Wraps a Place with the flags a map marker is drawn from, and can be written to and rebuilt from
 * a Parcel. Equality is by reference, so callers compare markers with the two helper methods: the
 * place id decides identity, and the type, filter and selection flags decide whether the content
 * changed.
 */
package com.rentetor.rentetor.ui.map

import android.os.Parcel
import android.os.Parcelable
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType

internal data class PlaceMarker(
    val place: Place,
    val placePrimaryType: PlacePrimaryType,
    val hasSelectedFilters: Boolean,
    val selected: Boolean = false
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlaceMarker> = Creator()
    }

    class Creator : Parcelable.Creator<PlaceMarker> {

        /**
         * Reads the fields in the same order writeToParcel writes them. Nonzero ints become true,
         * and the type is restored by enum name, so an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = PlaceMarker(
            place = parcel.readParcelable<Place>(PlaceMarker::class.java.classLoader)!!,
            placePrimaryType = PlacePrimaryType.valueOf(parcel.readString()!!),
            hasSelectedFilters = parcel.readInt() != 0,
            selected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PlaceMarker?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(place, flags)
        parcel.writeString(placePrimaryType.name)
        parcel.writeInt(if (hasSelectedFilters) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    /**
     * Markers count as the same item when their place ids match, even if their flags differ.
     */
    fun areItemsTheSame(other: PlaceMarker): Boolean {
        return place.id == other.place.id
    }

    /**
     * Leaves out the place and compares only the three display fields.
     */
    fun areContentsTheSame(other: PlaceMarker): Boolean {
        return placePrimaryType == other.placePrimaryType &&
                hasSelectedFilters == other.hasSelectedFilters &&
                selected == other.selected
    }

    @Deprecated("use areItemsTheSame() or areContentsTheSame() method instead")
    override fun equals(other: Any?): Boolean {
        // Two markers built from identical data are still unequal.
        return this === other
    }

    /**
     * Identical markers share one place, so hashing by place agrees with equals.
     */
    override fun hashCode(): Int {
        return place.hashCode()
    }
}
