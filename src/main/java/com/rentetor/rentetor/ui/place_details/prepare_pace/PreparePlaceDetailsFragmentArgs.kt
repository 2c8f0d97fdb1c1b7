/*
 * Carries the required placeId between navigation and this screen. toBundle writes it as a Long,
 * and fromBundle reads it back under the same key.
 */
package com.rentetor.rentetor.ui.place_details.prepare_pace

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreparePlaceDetailsFragmentArgs(
  val placeId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("placeId", this.placeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreparePlaceDetailsFragmentArgs {
      bundle.classLoader = PreparePlaceDetailsFragmentArgs::class.java.classLoader
      val __placeId : Long
      // A missing key is an error because placeId has no default; getLong alone would return 0.
      if (bundle.containsKey("placeId")) {
        __placeId = bundle.getLong("placeId")
      } else {
        throw IllegalArgumentException("Required argument \"placeId\" is missing and does not have an android:defaultValue")
      }
      return PreparePlaceDetailsFragmentArgs(__placeId)
    }
  }
}
