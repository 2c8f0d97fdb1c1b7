/*
 * Defines the contract between the share bottom sheet and its view model. ViewActions lists the
 * user events the view reports, ViewState exposes the LiveData the view observes, and ViewModel
 * joins both so that one object serves the view.
 */
package com.rentetor.rentetor.ui.share

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.User

interface ShareBottomSheetDialogContract {
  interface ViewActions {
    fun commentChanged(comment: String)
    fun searchChanged(query: String)
    fun selectFriendClicked(selectedFriend: User)
    fun sendClicked()
    fun shareViaSocialClicked()
    fun emptyStateClicked()
    fun commentInputOpened()
    fun commentInputClosed()
  }

  interface ViewState {
    val isLoadingFriends: LiveData<Boolean>
    val contentState: LiveData<ContentState>

    val friends: LiveData<List<User>>
    val selectedFriends: LiveData<List<User>>
    val searchQueryString: LiveData<String>
    val comment: LiveData<String>
    val error: LiveData<Event<Resource.Error?>>

    val isSearching: LiveData<Boolean>
    val isLoadingShareAction: LiveData<Boolean>
    val isNotSearchingAndEmpty: LiveData<Boolean>
    val isShowingCommentInput: LiveData<Boolean>
    val isCommenting: LiveData<Boolean>
    val isShowingTypeMessageInput: LiveData<Boolean>
    val isSendActive: LiveData<Boolean>

    val navigation: LiveData<Event<ViewInstruction>>
  }

  /**
   * ShowNativeShareDialog carries the Place to share. The other two instructions carry no data and
   * are singletons, and all three reach the view through navigation wrapped in Event.
   */
  sealed class ViewInstruction {
    class ShowNativeShareDialog(val place: Place) : ViewInstruction()
    object DismissWithSuccess : ViewInstruction()
    object NavigateToShareProfile : ViewInstruction()
  }


  interface ViewModel : ViewState, ViewActions

  /**
   * contentState holds one of these three values, so the view has to handle exactly these states.
   */
  enum class ContentState {
    PRESENT, LOADING, EMPTY
  }
}
