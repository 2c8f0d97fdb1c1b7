/*
 * Backs the community favorites screen by loading, as a paged listing, the users tied to the given
 * place's id and exposing their relations. A relation request goes into userRelationAction, and
 * switchMap hands it to UserRelationActionDelegate. The delegate's response feeds both the loading
 * user id and the combined error stream. Click handlers only post values to LiveData: navigation
 * instructions are wrapped in Event, and a relation request is posted only when no other action is
 * loading.
 */
package com.rentetor.rentetor.ui.place_details.community_favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMap
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class CommunityFavoritesViewModel(
    private val place: Place,
    private val placesRepository: PlacesRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository
) : ViewModel(), CommunityFavoritesContract.ViewModel {

  /**
   * The listing is requested once, at construction, with place.id, and refreshClicked reuses the
   * same listing instead of asking for a new one.
   */
  private val communityFavoritesResult: PagedListing<User> =
      placesRepository.getPlaceFavoriteUsers(place.id)
  private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
  /**
   * switchMap follows only the latest request, so a newer request replaces the source of the
   * earlier one.
   */
  private val userRelationResult: LiveData<UserRelationActionDelegate.Response> = userRelationAction
      .switchMap { userRelationActionDelegate.run(it) }
  private val _navigation = MediatorLiveData<Event<CommunityFavoritesContract.ViewInstruction>>()

  override val users: LiveData<PagedList<User>> = communityFavoritesResult.pagedList
  override val relations: LiveData<UserRelations> = userRelationRepository.getUserRelations()

  // Id of the user whose relation action is in progress, null otherwise
  override val userActionLoadingUserId: LiveData<Long?> = userRelationResult.map { (request, result) ->
    if (result is Resource.Loading) request.userWithRelation.user.id else null
  }
  /**
   * Paging network state, refresh state and relation action results are merged into one stream.
   * filterFailure is applied to it, and the error of each item it passes is wrapped in an Event.
   */
  override val error: LiveData<Event<Resource.Error>> = filterFailure(
      merge(
          communityFavoritesResult.networkState,
          communityFavoritesResult.refreshState,
          userRelationResult.map { it.result }
      )
  ).map { Event(it.error) }
  override val pagedListNetworkState: LiveData<Resource<Unit>> = communityFavoritesResult.networkState
  override val navigation get() = _navigation

  override fun refreshClicked() {
    // refresh is a function held by the listing, and its progress arrives through networkState and
    // refreshState.
    communityFavoritesResult.refresh.invoke()
  }

  override fun userClicked(userWithRelation: UserWithRelation) {
    _navigation.value = Event(CommunityFavoritesContract
        .ViewInstruction.NavigateToUserDetails(userWithRelation))
  }

  override fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
    // The click is ignored while any user's relation action is loading, and on the row whose user
    // is flagged isOurOwnUser.
    if (userActionLoadingUserId.value == null && !userWithRelation.user.isOurOwnUser) {
      userRelationAction.value =
          UserRelationActionDelegate.Request(action, userWithRelation)
    }
  }

  override fun backClicked() {
    _navigation.value = Event(CommunityFavoritesContract.ViewInstruction.NavigateUp)
  }
}
