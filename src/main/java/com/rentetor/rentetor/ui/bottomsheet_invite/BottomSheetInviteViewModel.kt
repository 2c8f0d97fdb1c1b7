/*
 * Holds the invite sheet's navigation output. Each invite click sets a new Event on a private
 * MediatorLiveData that the sheet observes through a read-only LiveData, and Factory builds the
 * view model without arguments.
 */
package com.rentetor.rentetor.ui.bottomsheet_invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.core.Event

class BottomSheetInviteViewModel :
    ViewModel(), BottomSheetInviteContract.ViewModel {

  private val _navigation =
      MediatorLiveData<Event<BottomSheetInviteContract.ViewInstruction>>()

  override val navigation: LiveData<Event<BottomSheetInviteContract.ViewInstruction>>
    get() = _navigation

  /**
   * Assigning value must happen on the main thread. A fresh Event is created on each click, so
   * repeated taps emit repeatedly.
   */
  override fun inviteButtonClicked() {
    _navigation.value = Event(BottomSheetInviteContract.ViewInstruction.NavigateToShareProfile)
  }

  class Factory : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and casts, so it is correct only when asked for
     * BottomSheetInviteViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BottomSheetInviteViewModel()
        as T
  }
}
