/*
 * Drives a global user search screen in which typed queries pass through a debouncer and either
 * show the recent-searches list (for blank text) or run a remote search whose results are paired
 * with the current user's relations. Each user intent is written to an action MutableLiveData, and
 * a switchMapLives turns it into a repository or delegate result stream, keeping only the latest
 * request. Clicking a user first saves them to the recent list, and only a successful save emits a
 * navigation event. Failures from the search, save and relation streams are merged into one error
 * event stream. The debounce callback is installed in init, so queries reach the streams only
 * through searchSubmitted.
 */
package com.rentetor.rentetor.ui.add_friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.withLatestFrom
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.filterSuccess
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.setValueIfNew
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.add_friend.GlobalUserSearchContract.ViewInstructions
import com.rentetor.rentetor.ui.add_friend.GlobalUserSearchContract.ViewState

class GlobalUserSearchViewModel(
    private val usersRepository: UsersRepository,
    userRelationActionDelegate: UserRelationActionDelegate,
    userRelationRepository: UserRelationRepository,
    private val debounce: Debounce<String>,
) : ViewModel(), GlobalUserSearchContract.ViewModel {

    /**
     * Shared relation data, re-joined into search results and into the navigation target so
     * buttons reflect the latest friendship state.
     */
    private val userRelations: LiveData<UserRelations> = userRelationRepository.getUserRelations()

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    private val _visibleResultsType = MutableLiveData(ViewState.ResultsType.RECENT_SEARCHED_USERS)

    private val globalSearchUsersAction = MutableLiveData<String>()
    private val globalSearchUsersResult: LiveData<Resource<List<User>>> =
        globalSearchUsersAction.switchMapLives(usersRepository::searchUsers)

    private val saveUserToRecentListAndNavigateToDetailsAction = MutableLiveData<User>()
    /**
     * mapResourceData swaps the save response for the clicked user, so the success branch can
     * carry the user on to navigation.
     */
    private val saveUserToRecentListResult: LiveData<Resource<User>> =
        saveUserToRecentListAndNavigateToDetailsAction.switchMapLives { user ->
            usersRepository.saveUserToRecentSearchList(user)
                .mapResourceData { user }
        }
    /**
     * Pairs the saved user with the most recent relations value; it fires on a successful save,
     * not on relation changes.
     */
    private val saveUserToRecentListAndNavigateToDetailsResult: LiveData<ViewInstructions.NavigateToUserDetails> =
        filterSuccess(saveUserToRecentListResult).map { it.data }
            .withLatestFrom(userRelations, true) { user, relations ->
                ViewInstructions.NavigateToUserDetails(user with relations)
            }

    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
    private val userRelationResult: LiveData<UserRelationActionDelegate.Response> =
        userRelationAction.switchMapLives(userRelationActionDelegate::run)
    /**
     * Holds the id of the user whose relation request is still Loading and null otherwise, and
     * userActionClicked reads it to allow one request at a time.
     */
    override val userActionLoadingUserId: LiveData<Long?> = userRelationResult.map { (request, result) ->
        if (result is Resource.Loading) {
            request.userWithRelation.user.id
        } else {
            null
        }
    }

    /**
     * True only while the latest search result is Loading.
     */
    private val isSearchLoading: LiveData<Boolean> =
        combineLatest(globalSearchUsersAction, globalSearchUsersResult) { _, result ->
            result is Resource.Loading
        }

    /**
     * Recomputed whenever relations change, so a friend request sent from the list updates the
     * rows without searching again.
     */
    private val searchResultsFriendsAndFriendRequestsCombination: LiveData<List<UserWithRelation>> =
        combineLatest(
            filterSuccess(globalSearchUsersResult).map { it.data },
            userRelations,
        ) { userResults, relations ->
            userResults.map { it with relations }
        }

    /**
     * The initial Unit value triggers the first recent-users load as soon as the stream is
     * observed.
     */
    private val recentUsersAction = MutableLiveData(Unit)
    private val recentUsersResult: LiveData<List<User>> =
        recentUsersAction.switchMapLives { usersRepository.getRecentSearchesUsers() }
    /**
     * Null lists from the repository are dropped rather than shown.
     */
    override val recentUsers: LiveData<List<User>> = recentUsersResult.mapNotNull { it }

    override val error: LiveData<Event<Resource.Error>> = _error

    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    override val searchedUsers: LiveData<List<UserWithRelation>> =
        searchResultsFriendsAndFriendRequestsCombination

    override val visibleResultsType: LiveData<ViewState.ResultsType> = _visibleResultsType

    override fun isSearchLoading(): LiveData<Boolean> = isSearchLoading

    init {
        // The three failure streams feed one error channel, and wrapping each in Event lets the
        // view handle an error once.
        _error.addSource(merge(
            filterFailure(globalSearchUsersResult.toCompletable()),
            filterFailure(saveUserToRecentListResult.toCompletable()),
            filterFailure(userRelationResult.map { it.result }.toCompletable()),
        )) {
            _error.value = Event(it.error)
        }

        // Example: "  " counts as blank, so the recent list is shown and reloaded, while "ann"
        // shows search results, and a repeated "ann" does not search again because setValueIfNew
        // skips an unchanged query.
        debounce.callback = { query ->
            if (query.isBlank()) {
                _visibleResultsType.value = ViewState.ResultsType.RECENT_SEARCHED_USERS
                recentUsersAction.value = Unit // Should refresh recent users list
            } else {
                _visibleResultsType.value = ViewState.ResultsType.SEARCHED_USERS
                globalSearchUsersAction.setValueIfNew(query)
            }
        }

        // Navigation is wrapped in Event so a rotated view does not navigate twice.
        _navigation.addSource(saveUserToRecentListAndNavigateToDetailsResult) {
            _navigation.value = Event(it)
        }
    }

    override fun backClicked() {
        _navigation.value = Event(ViewInstructions.NavigateBack)
    }

    override fun searchSubmitted(query: String) {
        debounce.call(query)
    }

    override fun onGlobalUserClicked(user: UserWithRelation) {
        // Only the plain User is saved, and the relation is re-attached after the save from the
        // latest relations.
        saveUserToRecentListAndNavigateToDetailsAction.value = user.user
    }

    override fun onRecentUserClicked(user: User) {
        saveUserToRecentListAndNavigateToDetailsAction.value = user
    }

    override fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
        // Ignores taps while any relation request is loading and taps on the current user's own
        // row.
        if (userActionLoadingUserId.value == null && !userWithRelation.user.isOurOwnUser) {
            userRelationAction.value = UserRelationActionDelegate.Request(action, userWithRelation)
        }
    }

    /**
     * Builds GlobalUserSearchViewModel for whatever class is requested; the cast is unchecked.
     */
    class Factory(
        private val usersRepository: UsersRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate,
        private val userRelationRepository: UserRelationRepository,
        private val debounce: Debounce<String>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            GlobalUserSearchViewModel(
                usersRepository,
                userRelationActionDelegate,
                userRelationRepository,
                debounce,
            ) as T
    }
}
