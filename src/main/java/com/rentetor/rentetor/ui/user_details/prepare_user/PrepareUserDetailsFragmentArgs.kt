/*
 * Holds the three navigation arguments for the user-details preparation screen and converts them
 * to and from an Android Bundle. toBundle writes each property under its own name, and fromBundle
 * reads the same keys back. Absent optional keys get defaults, while a missing userId or an
 * explicitly null deepLinkType is rejected.
 */
package com.rentetor.rentetor.ui.user_details.prepare_user

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * userId has no default, so every caller must supply it. deepLinkType falls back to "nonFriend"
 * and tab to null.
 */
data class PrepareUserDetailsFragmentArgs(
    val deepLinkType: String = "nonFriend",
    val tab: String? = null,
    val userId: Long
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deepLinkType", this.deepLinkType)
        // tab is written even when null, so fromBundle finds the key and reads null back rather
        // than taking the default branch.
        result.putString("tab", this.tab)
        result.putLong("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): PrepareUserDetailsFragmentArgs {
            bundle.classLoader = PrepareUserDetailsFragmentArgs::class.java.classLoader
            val __deepLinkType : String
            if (bundle.containsKey("deepLinkType")) {
                // Only an absent key yields "nonFriend". A key that is present but holds null
                // throws instead.
                __deepLinkType = bundle.getString("deepLinkType") ?:
                        throw IllegalArgumentException("Argument \"deepLinkType\" is marked as non-null but was passed a null value.")
            } else {
                __deepLinkType = "nonFriend"
            }
            val __tab : String?
            if (bundle.containsKey("tab")) {
                __tab = bundle.getString("tab")
            } else {
                __tab = null
            }
            val __userId : Long
            // The containsKey check is what makes userId mandatory, because getLong on an absent
            // key would quietly return 0.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return PrepareUserDetailsFragmentArgs(__deepLinkType, __tab, __userId)
        }
    }
}
