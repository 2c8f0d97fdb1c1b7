/*
 * Defines the invite sheet's view model contract, which exposes navigation events and takes an
 * invite click whose only instruction opens profile sharing.
 */
package com.rentetor.rentetor.ui.bottomsheet_invite

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event

interface BottomSheetInviteContract {
  interface ViewModel : ViewState, ViewActions

  interface ViewState {
    val navigation: LiveData<Event<ViewInstruction>>
  }

  interface ViewActions {
    fun inviteButtonClicked()
  }

  sealed class ViewInstruction {
    object NavigateToShareProfile : ViewInstruction()
  }
}
