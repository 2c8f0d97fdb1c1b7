/*
 * Carries the one required Place argument for the place details screen and converts it to and from
 * a Bundle under the key "place". toBundle and fromBundle must use the same key. Place has to be
 * Parcelable or Serializable, or both directions throw UnsupportedOperationException.
 */
package com.rentetor.rentetor.ui.place_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.Place
import java.io.Serializable

data class PlaceDetailsFragmentArgs(
  val place: Place
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Place that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
      result.putParcelable("place", this.place as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
      result.putSerializable("place", this.place as Serializable)
    } else {
      throw UnsupportedOperationException(Place::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlaceDetailsFragmentArgs {
      // Sets the class loader so the bundle can rebuild the Place class when the value is read.
      bundle.setClassLoader(PlaceDetailsFragmentArgs::class.java.getClassLoader())
      val __place : Place?
      if (bundle.containsKey("place")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          __place = bundle.get("place") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__place == null) {
          throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
      }
      return PlaceDetailsFragmentArgs(__place)
    }
  }
}
