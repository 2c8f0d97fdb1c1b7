/*
 * Carries the gallery's start page and photo array between destinations as a Bundle. toBundle
 * writes the keys "currentPage" and "photos", and fromBundle reads those same keys back.
 * fromBundle throws IllegalArgumentException when either key is absent or photos is null.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because photos is an Array, the data class equals and hashCode compare it by reference, not by
 * contents.
 */
data class PhotosGalleryPagerFragmentArgs(
  val currentPage: Int,
  val photos: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("currentPage", this.currentPage)
    result.putStringArray("photos", this.photos)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotosGalleryPagerFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = PhotosGalleryPagerFragmentArgs::class.java.classLoader
      val __currentPage : Int
      // containsKey is needed because getInt returns 0 for a missing key, which could not be told
      // apart from a real page 0.
      if (bundle.containsKey("currentPage")) {
        __currentPage = bundle.getInt("currentPage")
      } else {
        throw IllegalArgumentException("Required argument \"currentPage\" is missing and does not have an android:defaultValue")
      }
      val __photos : Array<String>?
      if (bundle.containsKey("photos")) {
        __photos = bundle.getStringArray("photos")
        if (__photos == null) {
          throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
      }
      return PhotosGalleryPagerFragmentArgs(__currentPage, __photos)
    }
  }
}
