package com.rentetor.rentetor.views

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Carries a single boolean navigation argument that defaults to true. It is written to a Bundle
 * and read back under the key "shouldShowCountryPrefix".
 */
data class SelectCountryBottomSheetArgs(
        val shouldShowCountryPrefix: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldShowCountryPrefix", this.shouldShowCountryPrefix)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCountryBottomSheetArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SelectCountryBottomSheetArgs::class.java.classLoader
            val __shouldShowCountryPrefix : Boolean
            // A missing key falls back to true, the same as the constructor default, so an empty
            // bundle still shows prefixes.
            if (bundle.containsKey("shouldShowCountryPrefix")) {
                __shouldShowCountryPrefix = bundle.getBoolean("shouldShowCountryPrefix")
            } else {
                __shouldShowCountryPrefix = true
            }
            return SelectCountryBottomSheetArgs(__shouldShowCountryPrefix)
        }
    }
}
