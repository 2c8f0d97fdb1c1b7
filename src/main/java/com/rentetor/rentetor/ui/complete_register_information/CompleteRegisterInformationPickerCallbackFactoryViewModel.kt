/*
 * Specializes CallbackViewModel for the picker dialog's PickerChooser type. Its nested Factory's
 * build creates a new instance of this class on every call.
 */
package com.rentetor.rentetor.ui.complete_register_information

import com.rentetor.rentetor.utils.CallbackViewModel

class CompleteRegisterInformationPickerCallbackFactoryViewModel :
    CallbackViewModel<CompleteRegisterInformationPickerDialog.PickerChooser>() {

    class Factory :
        CallbackViewModel.Factory<CompleteRegisterInformationPickerDialog.PickerChooser>() {

        override fun build():
                CallbackViewModel<CompleteRegisterInformationPickerDialog.PickerChooser> =
            CompleteRegisterInformationPickerCallbackFactoryViewModel()
    }
}
