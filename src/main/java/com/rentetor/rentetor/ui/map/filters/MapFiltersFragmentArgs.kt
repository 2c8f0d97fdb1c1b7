/*
 * Packs the map filters screen's two required arguments, a place primary type and a MapFilters
 * value, into a Bundle and reads them back. toBundle and fromBundle use the same two keys, so a
 * Bundle built by one is accepted by the other. Each field is stored as Parcelable or
 * Serializable, depending on which interface its class implements, checked by reflection at run
 * time. fromBundle throws on a missing key, a null value, or a class implementing neither
 * interface, so a caller never gets a half-built instance.
 */
package com.rentetor.rentetor.ui.map.filters

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import java.io.Serializable

/**
 * Both properties are non-null, and fromBundle enforces the same rule on incoming Bundles.
 */
data class MapFiltersFragmentArgs(
    val placePrimaryType: PlacePrimaryType,
    val filters: MapFilters
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PlacePrimaryType::class.java)) {
            result.putParcelable("placePrimaryType", this.placePrimaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlacePrimaryType::class.java)) {
            result.putSerializable("placePrimaryType", this.placePrimaryType as Serializable)
        } else {
            throw UnsupportedOperationException(
                PlacePrimaryType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(MapFilters::class.java)) {
            result.putParcelable("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapFilters::class.java)) {
            result.putSerializable("filters", this.filters as Serializable)
        } else {
            throw UnsupportedOperationException(
                MapFilters::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFiltersFragmentArgs {
            // Setting the app's class loader lets the Bundle resolve app-defined Parcelable
            // classes when it unmarshals them.
            bundle.classLoader = MapFiltersFragmentArgs::class.java.classLoader
            val __placePrimaryType: PlacePrimaryType?
            if (bundle.containsKey("placePrimaryType")) {
                // Unlike toBundle, this accepts either interface in one check, because Bundle.get
                // returns the stored object whichever put method wrote it.
                if (Parcelable::class.java.isAssignableFrom(PlacePrimaryType::class.java) || Serializable::class.java.isAssignableFrom(
                        PlacePrimaryType::class.java
                    )
                ) {
                    __placePrimaryType = bundle.get("placePrimaryType") as PlacePrimaryType?
                    if (__placePrimaryType == null) {
                        throw IllegalArgumentException("Argument \"placePrimaryType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        PlacePrimaryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // placePrimaryType is validated first, so when both keys are missing the message
                // names only placePrimaryType.
                throw IllegalArgumentException("Required argument \"placePrimaryType\" is missing and does not have an android:defaultValue")
            }
            val __filters: MapFilters?
            if (bundle.containsKey("filters")) {
                if (Parcelable::class.java.isAssignableFrom(MapFilters::class.java) || Serializable::class.java.isAssignableFrom(
                        MapFilters::class.java
                    )
                ) {
                    __filters = bundle.get("filters") as MapFilters?
                    if (__filters == null) {
                        throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MapFilters::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            return MapFiltersFragmentArgs(__placePrimaryType, __filters)
        }
    }
}
