/*
 * Holds the navigation arguments for the registration-completion screen and converts them to and
 * from a Bundle. toBundle stores each value as Parcelable or Serializable, depending on which
 * interface its class implements. fromBundle reads them back under the same keys, "loginParams"
 * and "userProfile", which must stay identical in both methods. loginParams is required, while an
 * absent userProfile becomes null.
 */
package com.rentetor.rentetor.ui.complete_register_information

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.UserProfile
import java.io.Serializable

data class CompleteRegisterInformationFragmentArgs(
    val loginParams: LoginParams,
    val userProfile: UserProfile? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. If LoginParams implements neither, the method throws rather than drop the
        // required argument.
        if (Parcelable::class.java.isAssignableFrom(LoginParams::class.java)) {
            result.putParcelable("loginParams", this.loginParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginParams::class.java)) {
            result.putSerializable("loginParams", this.loginParams as Serializable)
        } else {
            throw UnsupportedOperationException(
                LoginParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // This check has no else branch, so if UserProfile implements neither interface the key is
        // simply left out, and fromBundle then returns null.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putParcelable("userProfile", this.userProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putSerializable("userProfile", this.userProfile as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteRegisterInformationFragmentArgs {
            // Setting the class loader lets the Bundle recreate the app's own classes when it
            // unparcels or deserializes the stored values.
            bundle.classLoader = CompleteRegisterInformationFragmentArgs::class.java.classLoader
            val loginParams : LoginParams?
            if (bundle.containsKey("loginParams")) {
                if (Parcelable::class.java.isAssignableFrom(LoginParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginParams::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, so one cast
                    // covers both the Parcelable and Serializable cases.
                    loginParams = bundle.get("loginParams") as LoginParams?
                } else {
                    throw UnsupportedOperationException(
                        LoginParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (loginParams == null) {
                    throw IllegalArgumentException("Argument \"loginParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginParams\" is missing and does not have an android:defaultValue")
            }
            val userProfile : UserProfile?
            if (bundle.containsKey("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    userProfile = bundle.get("userProfile") as UserProfile?
                } else {
                    throw UnsupportedOperationException(
                        UserProfile::class.java.name + " must implement Parcelable or Serializable" +
                                " or must be an Enum."
                    )
                }
            } else {
                // Matches the constructor's default for userProfile.
                userProfile = null
            }
            return CompleteRegisterInformationFragmentArgs(loginParams, userProfile)
        }
    }
}
