/*
 * Binds the callback view model's result type to the sheet's nullable UserOptions and supplies a
 * Factory whose build creates this class, as the sheet's viewModels call requires.
 */
package com.rentetor.rentetor.ui.request_verification

import com.rentetor.rentetor.utils.CallbackViewModel

class RequestVerificationBottomSheetResultCallbackViewModelFactory : CallbackViewModel<RequestVerificationBottomSheet.UserOptions?>(){
    class Factory() : CallbackViewModel.Factory<RequestVerificationBottomSheet.UserOptions?>(){

        override fun build(): CallbackViewModel<RequestVerificationBottomSheet.UserOptions?> =
            RequestVerificationBottomSheetResultCallbackViewModelFactory()
    }
}
