/*
 * Delegates to a lambda, so each invocation builds a fresh
 * SelectCountryResultCallbackViewModel.Factory for callers that need a ViewModelProvider.Factory.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.views.SelectCountryResultCallbackViewModel

internal object EditProfileFragmentSelectCountryFactory :
    () -> ViewModelProvider.Factory by { SelectCountryResultCallbackViewModel.Factory() }
