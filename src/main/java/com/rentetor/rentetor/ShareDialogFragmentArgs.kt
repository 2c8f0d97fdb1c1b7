/*
 * Carries the share dialog's single required Place argument to and from a Bundle under the key
 * "place". toBundle writes it and fromBundle reads it back, each checking at runtime whether Place
 * is Parcelable or Serializable.
 */
package com.rentetor.rentetor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.Place
import java.io.Serializable

data class ShareDialogFragmentArgs(
  val place: Place
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a Place implementing both interfaces is stored as a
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
    fun fromBundle(bundle: Bundle): ShareDialogFragmentArgs {
      // Setting the class loader lets the bundle unmarshal a Parcelable Place from this app's
      // classes.
      bundle.setClassLoader(ShareDialogFragmentArgs::class.java.classLoader)
      val __place : Place?
      if (bundle.containsKey("place")) {
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          __place = bundle.get("place") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected just like a missing key, which keeps
        // place non-null.
        if (__place == null) {
          throw IllegalArgumentException("Argument \"place\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
      }
      return ShareDialogFragmentArgs(__place)
    }
  }
}
