/*
 * Creates, through the nested Factory's build, the callback ViewModel typed for
 * CameraOrGalleryPickerDialog.PickerChooser, returning a fresh instance on each call.
 */
package com.rentetor.rentetor.views

import com.rentetor.rentetor.utils.CallbackViewModel

class CameraOrGalleryPickerCallbackFactoryViewModel :
    CallbackViewModel<CameraOrGalleryPickerDialog.PickerChooser>() {

    class Factory : CallbackViewModel.Factory<CameraOrGalleryPickerDialog.PickerChooser>() {

        override fun build(): CallbackViewModel<CameraOrGalleryPickerDialog.PickerChooser> =
            CameraOrGalleryPickerCallbackFactoryViewModel()
    }
}
