/*
 * Provides the navigation from onboarding to the login providers screen, as directions carrying
 * only an action id and no arguments.
 */
package com.rentetor.rentetor.ui.onboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentetor.rentetor.R

class OnboardFragmentDirections private constructor() {
  companion object {
    
    fun actionOnboardFragmentToLoginProvidersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardFragment_to_loginProvidersFragment)
  }
}
