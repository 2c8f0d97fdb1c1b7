/*
 * Builds the navigation actions that leave the email login screen. Each companion factory wraps
 * its argument in a private NavDirections class, which pairs a destination action id with a Bundle
 * of arguments. The outer class cannot be instantiated, so callers use only the factories.
 */
package com.rentetor.rentetor.ui.login_email

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentetor.rentetor.R

class LoginEmailFragmentDirections private constructor() {
  private data class ActionLoginEmailFragmentToRecoverPasswordFragment(val email: String?) :
      NavDirections {
    /**
     * A new Bundle is built on each call, and a null email is stored as it is.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }

    override fun getActionId(): Int = R.id.action_loginEmailFragment_to_recoverPasswordFragment
  }

  private data class ActionLoginEmailFragmentToSelectCountryBottomSheet(val
      shouldShowCountryPrefix: Boolean = true) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("shouldShowCountryPrefix", this.shouldShowCountryPrefix)
      return result
    }

    override fun getActionId(): Int = R.id.action_loginEmailFragment_to_selectCountryBottomSheet
  }

  companion object {
    fun actionLoginEmailFragmentToRecoverPasswordFragment(email: String?): NavDirections =
        ActionLoginEmailFragmentToRecoverPasswordFragment(email)

    /**
     * The default is true, so callers that omit it get the flag set, and the flag is always
     * written to the bundle.
     */
    fun actionLoginEmailFragmentToSelectCountryBottomSheet(shouldShowCountryPrefix: Boolean = true):
        NavDirections = ActionLoginEmailFragmentToSelectCountryBottomSheet(shouldShowCountryPrefix)
  }
}
