/*
 * Carries the share bottom sheet's single required Place argument into and out of a Bundle under
 * the key "place". toBundle and fromBundle must use the same key and the same
 * Parcelable-or-Serializable choice.
 */
package com.rentetor.rentetor.ui.share

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.Place

import java.io.Serializable

data class ShareBottomSheetDialogFragmentArgs(
  val place: Place
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so if Place implements both interfaces it is stored as
    // Parcelable. The checks run on the class at runtime.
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
    fun fromBundle(bundle: Bundle): ShareBottomSheetDialogFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's Place class when it reads a
      // Parcelable value.
      bundle.classLoader = ShareBottomSheetDialogFragmentArgs::class.java.classLoader
      // A missing key and a stored null both throw IllegalArgumentException, so a returned args
      // object always holds a non-null Place.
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
      return ShareBottomSheetDialogFragmentArgs(__place)
    }
  }
}
