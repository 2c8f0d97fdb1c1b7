/*
 * Converts the one required argument, a UserWithRelation, to and from a Bundle under the key
 * "userWithRelation". toBundle chooses Parcelable or Serializable storage by checking the class at
 * run time. fromBundle reads the value back and throws if the key is missing or its value is null.
 */
package com.rentetor.rentetor.ui.user_options

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.rentetor.rentetor.domain.model.UserWithRelation

import java.io.Serializable

data class UserOptionsDialogBottomSheetArgs(
        val userWithRelation: UserWithRelation
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
            result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
            result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
            // Thrown when the type implements neither interface, because the Bundle cannot hold
            // it.
            throw UnsupportedOperationException(UserWithRelation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserOptionsDialogBottomSheetArgs {
            // Setting the class loader lets the stored Parcelable or Serializable class be
            // resolved when it is read back.
            bundle.classLoader = UserOptionsDialogBottomSheetArgs::class.java.classLoader
            val __userWithRelation : UserWithRelation?
            if (bundle.containsKey("userWithRelation")) {
                if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java) || Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    // get() returns whichever form was stored, so one cast covers both paths.
                    __userWithRelation = bundle.get("userWithRelation") as UserWithRelation?
                } else {
                    throw UnsupportedOperationException(UserWithRelation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected, because the property is non-null.
                if (__userWithRelation == null) {
                    throw IllegalArgumentException("Argument \"userWithRelation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userWithRelation\" is missing and does not have an android:defaultValue")
            }
            return UserOptionsDialogBottomSheetArgs(__userWithRelation)
        }
    }
}
