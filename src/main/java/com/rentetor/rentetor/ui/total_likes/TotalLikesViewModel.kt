/*
 * Drives the list of users who liked one event, along with the relation buttons on each row. Pages
 * from the events repository become list states for the view. A relation-button click becomes a
 * request that is switch-mapped into the delegate. While the delegate reports Loading, further
 * clicks are blocked, and its failures are pushed into the error stream. Row clicks and back
 * clicks only emit navigation instructions, which the screen carries out.
 */
package com.rentetor.rentetor.ui.total_likes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.Lives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class TotalLikesViewModel(
    eventId: String,
    userRelationRepository: UserRelationRepository,
    timelineEventsRepository: TimelineEventsRepository,
    userRelationActionDelegate: UserRelationActionDelegate
) : ViewModel(), TotalLikesContract.ViewModel {

  /**
   * This is a MediatorLiveData so that the relation-action failures wired up in init can feed it
   * as a source.
   */
  private val _error = MediatorLiveData<Event<Resource.Error>>()
  override val error: LiveData<Event<Resource.Error>> get() = _error

  private val _navigation = MediatorLiveData<Event<TotalLikesContract.ViewInstructions>>()
  override val navigation: LiveData<Event<TotalLikesContract.ViewInstructions>> get() = _navigation

  /**
   * Setting a new request makes switchMapLives drop the previous delegate run's LiveData and
   * follow only the new one.
   */
  private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
  private val userRelationResult = Lives.switchMapLives(userRelationAction) { userRelationActionDelegate.run(it) }

  // Id of the user whose relation action is still loading, null when none is
  override val userActionLoadingUserId = Lives.mapLives(userRelationResult) { (request, result) ->
    if (result is Resource.Loading) request.userWithRelation.user.id else null
  }

  /**
   * The listing is built once for eventId at construction, and refresh and retry both act on this
   * same instance.
   */
  private val pagedListing = PagedListingPro.fromPagedListing(timelineEventsRepository.getUsersLikedEvent(eventId))
  /**
   * LoadingNoResults becomes LoadingList(null). Results keeps the items together with the
   * load-more flag and the load-more error.
   */
  override val listState = Lives.mapLives(pagedListing.pagedList) {
    when (it) {
      is PagedListingPro.PagedListState.LoadingNoResults -> TotalLikesContract.ListState.LoadingList(null)
      is PagedListingPro.PagedListState.NoResults -> TotalLikesContract.ListState.NoResults
      is PagedListingPro.PagedListState.ErrorNoResults -> TotalLikesContract.ListState.Error(it.error)
      is PagedListingPro.PagedListState.Results -> TotalLikesContract.ListState.Results(
          it.results,
          it.isLoadingMore,
          it.loadingMoreError
      )
    }
  }

  override val userRelations: LiveData<UserRelations> = userRelationRepository.getUserRelations()

  init {
    // The pair is reduced to its Resource and filtered, so only failures reach _error; Loading and
    // successful results emit nothing.
    _error.addSource(Lives.mapLives(userRelationResult) { it.result }.filterFailure()) {
      _error.value = Event(it.error)
    }
  }

  override fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
    // Clicks are ignored while any user's action is loading and on our own user. For example,
    // while user 5's request is loading, a tap on user 8 is dropped rather than queued.
    if (userActionLoadingUserId.value == null && !userWithRelation.user.isOurOwnUser) {
      userRelationAction.value = UserRelationActionDelegate.Request(action, userWithRelation)
    }
  }

  override fun userClicked(userWithRelation: UserWithRelation) {
    _navigation.value = Event(TotalLikesContract.ViewInstructions.NavigateToUserDetails(userWithRelation))
  }

  override fun refreshClicked() {
    pagedListing.refresh()
  }

  override fun retryLoadPageRequest() {
    pagedListing.retry()
  }

  override fun backClicked() {
    _navigation.value = Event(TotalLikesContract.ViewInstructions.NavigateUp)
  }
}
