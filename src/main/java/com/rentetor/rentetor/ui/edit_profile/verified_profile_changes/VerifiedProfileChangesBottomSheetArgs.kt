/*
 * Moves the profile needed by the verified profile changes sheet into and out of a Bundle under
 * the key initialUserProfile, and toBundle and fromBundle must both use that key. The storage form
 * is chosen at runtime from the interfaces UserProfile implements.
 */
package com.rentetor.rentetor.ui.edit_profile.verified_profile_changes

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.UserProfile

import java.io.Serializable

/**
 * Navigation arguments of the verified profile changes bottom sheet.
 */
data class VerifiedProfileChangesBottomSheetArgs(
    val initialUserProfile: UserProfile
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable. A type implementing neither makes this method throw.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putParcelable("initialUserProfile", this.initialUserProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putSerializable("initialUserProfile", this.initialUserProfile as Serializable)
        } else {
            throw UnsupportedOperationException(UserProfile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifiedProfileChangesBottomSheetArgs {
            // The class loader is set so that unparceling can resolve UserProfile's class.
            bundle.classLoader = VerifiedProfileChangesBottomSheetArgs::class.java.classLoader
            val __initialUserProfile : UserProfile?
            if (bundle.containsKey("initialUserProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    // A stored value of another type fails this cast with a ClassCastException.
                    __initialUserProfile = bundle.get("initialUserProfile") as UserProfile?
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the argument is non-null.
                if (__initialUserProfile == null) {
                    throw IllegalArgumentException("Argument \"initialUserProfile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialUserProfile\" is missing and does not have an android:defaultValue")
            }
            return VerifiedProfileChangesBottomSheetArgs(__initialUserProfile)
        }
    }
}
