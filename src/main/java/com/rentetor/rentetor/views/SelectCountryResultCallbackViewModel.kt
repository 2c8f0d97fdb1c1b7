/*
 * Supplies a CallbackViewModel typed to Country, plus a Factory whose build returns a new instance
 * of this class on each call.
 */
package com.rentetor.rentetor.views

import com.rentetor.rentetor.domain.model.Country
import com.rentetor.rentetor.utils.CallbackViewModel

class SelectCountryResultCallbackViewModel : CallbackViewModel<Country>() {
  class Factory : CallbackViewModel.Factory<Country>() {
    override fun build(): CallbackViewModel<Country> {
      return SelectCountryResultCallbackViewModel()
    }
  }
}
