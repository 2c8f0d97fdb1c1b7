/*
 * Builds NavDirections for the navigation actions that leave the login providers fragment, each
 * pairing a navigation action id with a Bundle of arguments. The private data classes hold the
 * argument values and write them into the Bundle on getArguments; callers reach them only through
 * the companion factory functions, which return the NavDirections interface. The action without
 * arguments uses ActionOnlyNavDirections instead of its own class.
 */
package com.rentetor.rentetor.ui.login_providers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.firebase.auth.FirebaseUser
import com.rentetor.rentetor.R
import java.io.Serializable

class LoginProvidersFragmentDirections private constructor() {
  private
  data class ActionLoginProvidersFragmentToSmsValidationFragment(
    val phone: String,
    val firebaseUser: FirebaseUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginProvidersFragment_to_smsValidationFragment
 override
    fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle keys must match the argument names the destination reads.
      result.putString("phone", this.phone)
      // Chooses at runtime how to store FirebaseUser: as Parcelable if it implements it, else as
      // Serializable; if it implements neither, no firebaseUser entry is added. A null
      // firebaseUser is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
        result.putParcelable("firebaseUser", this.firebaseUser as Parcelable?)
       } else if (Serializable::class.java.isAssignableFrom(FirebaseUser::class.java)) {
        result.putSerializable("firebaseUser", this.firebaseUser as Serializable?)
       }
      return result
     }
   }

  private
  data class ActionLoginProvidersFragmentToSelectCountryBottomSheet(
    val shouldShowCountryPrefix: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginProvidersFragment_to_selectCountryBottomSheet
 override
    fun getArguments(): Bundle {
      val result = Bundle()
      // Written even when it holds the default true, so the destination always finds the key.
      result.putBoolean("shouldShowCountryPrefix", this.shouldShowCountryPrefix)
      return result
     }
   }

  private
  data class ActionLoginProvidersFragmentToLoginEmailFragment(
    val email: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginProvidersFragment_to_loginEmailFragment
 override
    fun getArguments(): Bundle {
      val result = Bundle()
      // A null email is stored as a null value under the "email" key.
      result.putString("email", this.email)
      return result
     }
   }

  companion object {
    fun actionLoginProvidersFragmentToSmsValidationFragment(phone: String,
        firebaseUser: FirebaseUser? = null): NavDirections =
        ActionLoginProvidersFragmentToSmsValidationFragment(phone, firebaseUser)

    /**
     * Passing no argument gives true, so the country prefix is shown.
     */
    fun actionLoginProvidersFragmentToSelectCountryBottomSheet(shouldShowCountryPrefix:
        Boolean = true): NavDirections =
        ActionLoginProvidersFragmentToSelectCountryBottomSheet(shouldShowCountryPrefix)

    fun actionLoginProvidersFragmentToOtherLoginOptionsBottomSheetDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginProvidersFragment_to_otherLoginOptionsBottomSheetDialog)

    fun actionLoginProvidersFragmentToLoginEmailFragment(email: String?): NavDirections =
        ActionLoginProvidersFragmentToLoginEmailFragment(email)
  }
}
