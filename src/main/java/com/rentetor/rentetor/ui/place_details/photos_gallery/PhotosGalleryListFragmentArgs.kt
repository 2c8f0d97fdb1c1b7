/*
 * Carries the photos string array for the gallery list destination, writing it to and reading it
 * from a Bundle under the key "photos".
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhotosGalleryListFragmentArgs(
    val photos: Array<String>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("photos", this.photos)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotosGalleryListFragmentArgs {
            // Sets the class loader before any read, so the bundle unpacks with this app's
            // classes.
            bundle.setClassLoader(PhotosGalleryListFragmentArgs::class.java.classLoader)
            val __photos : Array<String>
            // fromBundle accepts only a present, non-null array; a missing key or a null value
            // throws IllegalArgumentException.
            if (bundle.containsKey("photos")) {
                __photos = bundle.getStringArray("photos")
                if (__photos == null) {
                    throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
            }
            return PhotosGalleryListFragmentArgs(__photos)
        }
    }
}
