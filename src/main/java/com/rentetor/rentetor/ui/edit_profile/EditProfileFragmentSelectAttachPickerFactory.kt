/*
 * Delegates to a lambda, so each invocation builds a new
 * EditProfilePickerCallbackFactoryViewModel.Factory.
 */
package com.rentetor.rentetor.ui.edit_profile

import androidx.lifecycle.ViewModelProvider

internal object EditProfileFragmentSelectAttachPickerFactory :
    () -> ViewModelProvider.Factory by { EditProfilePickerCallbackFactoryViewModel.Factory() }
