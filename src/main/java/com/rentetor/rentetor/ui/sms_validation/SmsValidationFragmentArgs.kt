/*
 * Holds the navigation arguments for the SMS validation screen and converts them to and from a
 * Bundle. toBundle writes phone under the "phone" key, and writes firebaseUser as either
 * Parcelable or Serializable, depending on which interface FirebaseUser implements. fromBundle
 * reads both keys back, requires phone, and leaves firebaseUser null when its key is absent.
 */
package com.rentetor.rentetor.ui.sms_validation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.firebase.auth.FirebaseUser
import java.io.Serializable

data class SmsValidationFragmentArgs(
    val phone: String,
    val firebaseUser: FirebaseUser? = null

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        // This is a run-time check of the type; if FirebaseUser implemented neither interface, no
        // "firebaseUser" key would be written, and fromBundle would then return null for it.
        if (Parcelable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
            result.putParcelable("firebaseUser", this.firebaseUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
            result.putSerializable("firebaseUser", this.firebaseUser as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmsValidationFragmentArgs {
            // The Bundle gets this class's loader before any read, so stored Parcelable values are
            // unmarshalled with the app's classes.
            bundle.classLoader = SmsValidationFragmentArgs::class.java.classLoader
            // phone is mandatory: a missing key and a stored null value both end in
            // IllegalArgumentException.
            val __phone: String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
                if (__phone == null) {
                    throw IllegalArgumentException(
                        "Argument \"phone\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"phone\" is missing and does not have an android:defaultValue"
                )
            }

            val __firebaseUser: FirebaseUser?
            if (bundle.containsKey("firebaseUser")) {
                // This repeats the interface check from toBundle; the stored value is then cast to
                // FirebaseUser?, so a value of another type under this key throws
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(FirebaseUser::class.java) || Serializable::class.java.isAssignableFrom(
                        FirebaseUser::class.java
                    )
                ) {
                    __firebaseUser = bundle.get("firebaseUser") as FirebaseUser?
                } else {
                    throw UnsupportedOperationException(
                        FirebaseUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __firebaseUser = null
            }
            return SmsValidationFragmentArgs(__phone, __firebaseUser)
        }
    }
}
