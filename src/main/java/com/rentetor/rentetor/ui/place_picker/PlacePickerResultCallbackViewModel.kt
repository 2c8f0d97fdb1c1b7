/*
 * Provides an activity-scoped callback view model, plus its factory, carrying a picked place id.
 */
package com.rentetor.rentetor.ui.place_picker

import com.rentetor.rentetor.utils.CallbackViewModel

class PlacePickerResultCallbackViewModel : CallbackViewModel<Long>() {

  class Factory : CallbackViewModel.Factory<Long>() {
    override fun build(): CallbackViewModel<Long> = PlacePickerResultCallbackViewModel()
  }
}
