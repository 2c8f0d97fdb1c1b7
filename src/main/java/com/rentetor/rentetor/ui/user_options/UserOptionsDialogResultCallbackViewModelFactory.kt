/*
 * Supplies a CallbackViewModel typed to the bottom sheet's UserOptions, with a nested Factory
 * whose build creates a new instance on each call.
 */
package com.rentetor.rentetor.ui.user_options

import com.rentetor.rentetor.utils.CallbackViewModel

class UserOptionsDialogResultCallbackViewModelFactory :
    CallbackViewModel<UserOptionsDialogBottomSheet.UserOptions>() {

    class Factory : CallbackViewModel.Factory<UserOptionsDialogBottomSheet.UserOptions>() {
        override fun build(): CallbackViewModel<UserOptionsDialogBottomSheet.UserOptions> {
            return UserOptionsDialogResultCallbackViewModelFactory()
        }
    }
}
