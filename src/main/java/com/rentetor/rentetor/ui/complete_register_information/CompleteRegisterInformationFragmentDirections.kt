/*
 * Builds the NavDirections for the three navigation actions leaving the registration-completion
 * screen: SMS validation, the country-selection bottom sheet and the picker dialog. The private
 * constructor and private action classes mean callers get directions only through the companion
 * factory functions. Each action pairs an R.id action with a Bundle of its arguments. The picker
 * dialog passes no arguments, so it uses ActionOnlyNavDirections.
 */
package com.rentetor.rentetor.ui.complete_register_information

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.firebase.auth.FirebaseUser
import com.rentetor.rentetor.R
import java.io.Serializable

class
CompleteRegisterInformationFragmentDirections private constructor() {
    private data class ActionCompleteRegisterInformationToSmsValidationFragment(
        val phone: String,
        val firebaseUser: FirebaseUser? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_completeRegisterInformation_to_smsValidationFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("phone", this.phone)
            // If FirebaseUser implements neither interface, no "firebaseUser" key is written. A
            // null user is written as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
                result.putParcelable("firebaseUser", this.firebaseUser as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
                result.putSerializable("firebaseUser", this.firebaseUser as Serializable?)
            }
            return result
        }
    }

    private data class ActionCompleteRegisterInformationToSelectCountryBottomSheet(
        val shouldShowCountryPrefix: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_completeRegisterInformation_to_selectCountryBottomSheet

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The flag is always written, even at its default of true, so the destination receives
            // an explicit value.
            result.putBoolean("shouldShowCountryPrefix", this.shouldShowCountryPrefix)
            return result
        }
    }

    companion object {

        fun actionCompleteRegisterInformationToSmsValidationFragment(
            phone: String,
            firebaseUser: FirebaseUser? = null
        ): NavDirections =
            ActionCompleteRegisterInformationToSmsValidationFragment(phone, firebaseUser)

        /**
         * Defaults to true, matching the action class's own default.
         */
        fun actionCompleteRegisterInformationToSelectCountryBottomSheet(shouldShowCountryPrefix: Boolean =
                                                                            true):
                NavDirections =
            ActionCompleteRegisterInformationToSelectCountryBottomSheet(shouldShowCountryPrefix)

        fun actionCompleteRegisterInformationToCompleteRegisterInformationPickerDialog():
                NavDirections =
            ActionOnlyNavDirections(
                R.id.action_completeRegisterInformation_to_completeRegisterInformationPickerDialog
            )
    }
}
