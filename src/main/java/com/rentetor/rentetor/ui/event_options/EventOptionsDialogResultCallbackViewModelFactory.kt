/*
 * Supplies a CallbackViewModel typed to the bottom sheet's EventOptions, with a nested Factory
 * whose build returns a new instance on every call.
 */
package com.rentetor.rentetor.ui.event_options

import com.rentetor.rentetor.utils.CallbackViewModel

class EventOptionsDialogResultCallbackViewModelFactory :
    CallbackViewModel<EventOptionsDialogBottomSheet.EventOptions>() {
  class Factory :
      CallbackViewModel.Factory<EventOptionsDialogBottomSheet.EventOptions>() {
    override fun build(): CallbackViewModel<EventOptionsDialogBottomSheet.EventOptions> =
        EventOptionsDialogResultCallbackViewModelFactory()
  }
}
