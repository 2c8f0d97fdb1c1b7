/*
 * Carries the required placeId argument of the prepare place map screen and converts it to and
 * from a Bundle under the "placeId" key. fromBundle throws IllegalArgumentException when the key
 * is absent, because placeId has no default.
 */
package com.rentetor.rentetor.ui.map.prepare_pace

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreparePlaceMapFragmentArgs(
    val placeId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("placeId", this.placeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreparePlaceMapFragmentArgs {
            bundle.setClassLoader(PreparePlaceMapFragmentArgs::class.java.classLoader)
            val __placeId : Long
            if (bundle.containsKey("placeId")) {
                // If the key holds a value of another type, getLong returns 0 rather than failing.
                __placeId = bundle.getLong("placeId")
            } else {
                throw IllegalArgumentException("Required argument \"placeId\" is missing and does not have an android:defaultValue")
            }
            return PreparePlaceMapFragmentArgs(__placeId)
        }
    }
}
