/*
 * Backs a screen for picking one friend or followed user, with one tab and one search box per
 * list. Each search query goes through switchMapLives into a repository call with
 * FetchStrategy.NEVER. The call's result is paired with its query and mapped to a list state, and
 * the same paired stream also feeds the error channel. The init block adds both streams to _error,
 * plus two unfiltered loads with FetchStrategy.IF_LOCAL_IS_NULL, so those sources are active only
 * while error has an active observer. Clicks post one-shot navigation events, and picking a user
 * closes the screen with that user.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FollowersRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.ui.map.filters.select_connection.SelectConnectionContract.ViewInstructions
import com.rentetor.rentetor.ui.map.filters.select_connection.SelectConnectionContract.ViewState
import com.rentetor.rentetor.ui.map.filters.select_connection.SelectConnectionContract.ViewState.Tab

class SelectConnectionViewModel(
  private val friendsRepository: FriendsRepository,
  private val followersRepository: FollowersRepository,
) : ViewModel(), SelectConnectionContract.ViewModel {
  private val _error = MediatorLiveData<Event<Resource.Error>>()
  override val error: LiveData<Event<Resource.Error>> = _error

  private val _navigation = MutableLiveData<Event<ViewInstructions>>()
  override val navigation: LiveData<Event<ViewInstructions>> = _navigation

  private val _selectedTab = MutableLiveData(Tab.FRIENDS)
  override val selectedTab: LiveData<Tab> = _selectedTab

  private val _friendsSearchQueryInput = MutableLiveData("")
  override val friendsSearchQueryInput: LiveData<String> = _friendsSearchQueryInput

  /**
   * Each result is paired with the query that produced it so the state mapping can tell an empty
   * search from an empty list. switchMapLives drops the previous query's source, so an older
   * query's result cannot arrive after a newer one.
   */
  private val friendsResult = _friendsSearchQueryInput
    .switchMapLives { query ->
      friendsRepository
        .loadFriends(query.orNull(), FetchStrategy.NEVER)
        .mapLives { result -> query to result }
    }

  override val friendsState = friendsResult.mapLives { (query, result) ->
    val friends = result.data
    // The order of branches matters: any non-empty data wins over Loading or Failure, so a failed
    // refresh keeps the list on screen. For example, with no data and a result that is neither
    // Loading nor Failure, the query "an" gives NoResults and "" gives EmptyState.
    when {
      !friends.isNullOrEmpty() -> ViewState.ListState.Results(friends)
      result is Resource.Loading -> ViewState.ListState.LoadingNoResults
      result is Resource.Failure -> ViewState.ListState.Error(result.error)
      query.isNotEmpty() -> ViewState.ListState.NoResults
      else -> ViewState.ListState.EmptyState
    }
  }

  private val _followedSearchQueryInput = MutableLiveData("")
  override val followedSearchQueryInput: LiveData<String> = _followedSearchQueryInput

  private val followedResult = _followedSearchQueryInput
    .switchMapLives { query ->
      followersRepository
        .getFollowedUsers(query.orNull(), FetchStrategy.NEVER)
        .mapLives { result -> query to result }
    }

  /**
   * The mapping is the same as in friendsState, including the branch order, but for followed
   * users.
   */
  override val followedState = followedResult.mapLives { (query, result) ->
    val followedUsers = result.data
    when {
      !followedUsers.isNullOrEmpty() -> ViewState.ListState.Results(followedUsers)
      result is Resource.Loading -> ViewState.ListState.LoadingNoResults
      result is Resource.Failure -> ViewState.ListState.Error(result.error)
      query.isNotEmpty() -> ViewState.ListState.NoResults
      else -> ViewState.ListState.EmptyState
    }
  }

  init {
    // Failures with no results are shown by the list state; only failures over existing results go here.
    _error.addSource(friendsResult) { (_, result) ->
      val data = result.data
      if (result is Resource.Failure && !data.isNullOrEmpty()) {
        _error.value = Event(result.error)
      }
    }
    _error.addSource(followedResult) { (_, result) ->
      val data = result.data
      if (result is Resource.Failure && !data.isNullOrEmpty()) {
        _error.value = Event(result.error)
      }
    }
    // Observed only so that the unfiltered lists get loaded.
    _error.addSource(friendsRepository.loadFriends(null, FetchStrategy.IF_LOCAL_IS_NULL)) {}
    _error.addSource(followersRepository.getFollowedUsers(null, FetchStrategy.IF_LOCAL_IS_NULL)) {}
  }

  override fun closeClicked() {
    _navigation.value = Event(ViewInstructions.Close)
  }

  /**
   * Only the selected tab changes here. Each list keeps its own query and its own result.
   */
  override fun tabClicked(tab: Tab) {
    _selectedTab.value = tab
  }

  /**
   * Each new value switches friendsResult to a fresh repository source. The query passes through
   * orNull before it reaches loadFriends.
   */
  override fun friendsSearchQueryInputChanged(query: String) {
    _friendsSearchQueryInput.value = query
  }

  override fun followedSearchQueryInputChanged(query: String) {
    _followedSearchQueryInput.value = query
  }

  override fun userClicked(userWithRelation: UserWithRelation) {
    // Only the User is handed back as the result, and the relation part is dropped.
    _navigation.value = Event(ViewInstructions.CloseWithResult(userWithRelation.user))
  }

  override fun friendsEmptyStateClicked() {
    _navigation.value = Event(ViewInstructions.NavigateToShareProfile)
  }

  override fun followedEmptyStateClicked() {
    _navigation.value = Event(ViewInstructions.NavigateToAddFriends)
  }

  class Factory(
    private val friendsRepository: FriendsRepository,
    private val followersRepository: FollowersRepository,
  ) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever class is requested, create returns a
     * SelectConnectionViewModel built from the two repositories. So it should only be asked for
     * that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return SelectConnectionViewModel(friendsRepository, followersRepository) as T
    }
  }
}
