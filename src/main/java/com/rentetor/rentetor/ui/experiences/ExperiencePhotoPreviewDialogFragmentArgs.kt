/*
 * Holds the photo preview dialog's navigation arguments and converts them to and from a Bundle
 * under the keys photoUrl and description.
 */
package com.rentetor.rentetor.ui.experiences

import android.os.Bundle

import androidx.navigation.NavArgs

data class ExperiencePhotoPreviewDialogFragmentArgs(
        val photoUrl: String,
        val description: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        // A null description is still written under its key, so fromBundle finds the key and reads
        // back null.
        result.putString("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperiencePhotoPreviewDialogFragmentArgs {
            bundle.setClassLoader(ExperiencePhotoPreviewDialogFragmentArgs::class.java.classLoader)
            val __photoUrl : String?
            if (bundle.containsKey("photoUrl")) {
                __photoUrl = bundle.getString("photoUrl")
                if (__photoUrl == null) {
                    throw IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return ExperiencePhotoPreviewDialogFragmentArgs(__photoUrl, __description)
        }
    }
}
