/*
 * Holds TotalLikesFragment's single required navigation argument and converts it to and from a
 * Bundle under the "eventId" key.
 */
package com.rentetor.rentetor.ui.total_likes

import android.os.Bundle
import androidx.navigation.NavArgs

data class TotalLikesFragmentArgs(
    val eventId: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TotalLikesFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = TotalLikesFragmentArgs::class.java.classLoader
            val __eventId : String
            // A missing key and an explicit null value both throw IllegalArgumentException, so
            // every instance built here has a non-null eventId.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId") ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return TotalLikesFragmentArgs(
                __eventId
            )
        }
    }
}
