/*
 * Converts a nullable Place and a nullable LatLng to and from a Bundle under the keys "place" and
 * "latLng". Both directions check at runtime whether each type is Parcelable or Serializable, and
 * then choose the matching Bundle call.
 */
package com.rentetor.rentetor.ui.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.domain.model.Place
import java.io.Serializable

/**
 * Both values default to null. A missing key in fromBundle therefore gives the same result as a
 * stored null.
 */
data class MapFragmentArgs(val place: Place? = null, val latLng: LatLng? = null) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {

        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // parcelable. If a type implements neither, its key is left out of the bundle entirely. A
        // null value is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
            result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
            result.putSerializable("place", this.place as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putParcelable("latLng", this.latLng as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.putSerializable("latLng", this.latLng as Serializable?)
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // The class loader must be set before the first get. Otherwise the bundle may
            // unmarshal parcelled values with a loader that cannot resolve the app's classes.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val place: Place?
            if (bundle.containsKey("place")) {
                // This check runs only when the key is present. A bundle without "place" never
                // throws, even if Place implements neither interface.
                if (!Parcelable::class.java.isAssignableFrom(Place::class.java) && !Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    throw UnsupportedOperationException(Place::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null casts to null, so an explicitly written null and an absent key
                // both give place = null.
                place = bundle.get("place") as Place?
            } else {
                place = null
            }

            val latLng: LatLng?
            if (bundle.containsKey("latLng")) {
                if (!Parcelable::class.java.isAssignableFrom(LatLng::class.java) && !Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                latLng = bundle.get("latLng") as LatLng?
            } else {
                latLng = null
            }
            return MapFragmentArgs(place, latLng)
        }
    }
}
