/*
 * A single shared zero-argument callable that builds a
 * UserOptionsDialogResultCallbackViewModelFactory.Factory on each call, for places that expect a
 * ViewModelProvider.Factory supplier.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.ViewModelProvider

import com.rentetor.rentetor.ui.user_options.UserOptionsDialogResultCallbackViewModelFactory

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserOptionsFactoryLambda : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = UserOptionsDialogResultCallbackViewModelFactory.Factory()
}
