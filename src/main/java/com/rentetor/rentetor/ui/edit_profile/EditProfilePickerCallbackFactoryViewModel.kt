/*
 * Provides a CallbackViewModel typed to EditProfilePickerDialog.PickerChooser, with a Factory
 * whose build method returns a new instance on each call.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.utils.CallbackViewModel

class EditProfilePickerCallbackFactoryViewModel :
    CallbackViewModel<EditProfilePickerDialog.PickerChooser>() {

    class Factory : CallbackViewModel.Factory<EditProfilePickerDialog.PickerChooser>() {
        override fun build(): CallbackViewModel<EditProfilePickerDialog.PickerChooser> {
            return EditProfilePickerCallbackFactoryViewModel()
        }
    }
}
