/*
 * Supplies a concrete CallbackViewModel typed to OtherLoginOptions, with a Factory whose build
 * returns a new instance for the bottom sheet's viewModels delegate.
 */
package com.rentetor.rentetor.ui.login_providers

import com.rentetor.rentetor.utils.CallbackViewModel

class OtherLoginOptionsDialogResultCallbackViewModel :
    CallbackViewModel<OtherLoginOptionsDialogBottomSheet.OtherLoginOptions>() {

    class Factory :
        CallbackViewModel.Factory<OtherLoginOptionsDialogBottomSheet.OtherLoginOptions>() {
        override fun build(): CallbackViewModel<OtherLoginOptionsDialogBottomSheet.OtherLoginOptions> {
            return OtherLoginOptionsDialogResultCallbackViewModel()
        }
    }
}
