/*
 * Turns the repository's followed-users request into screen state, filtering it by a search query
 * and counting it. It also runs unfollow requests through the relation delegate and tracks the
 * user being unfollowed. Failures from both flows become one-shot error events. The view drives
 * everything through searchChanged, retry and unfollowUser; the LiveData chains recompute from
 * those inputs.
 */
package com.rentetor.rentetor.ui.connections.my_following

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FollowersRepository
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class MyFollowingViewModel(
    followersRepository: FollowersRepository,
    userRelationActionDelegate: UserRelationActionDelegate
) : ViewModel(),
    MyFollowingContract.ViewModel {

    private val _navigation = MediatorLiveData<Event<MyFollowingContract.ViewInstructions>>()
    override val navigation: LiveData<Event<MyFollowingContract.ViewInstructions>>
        get() = _navigation

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>>
        get() = _error

    private val _searchQueryString = MutableLiveData("")
    override val searchQueryString: LiveData<String> = _searchQueryString
    /**
     * Any non-empty query counts as searching, so a single space also switches the view into
     * search mode.
     */
    override val isSearching: LiveData<Boolean> = _searchQueryString.mapLives { !it.isNullOrEmpty() }

    // Retrieving Followed Users
    private val getFollowingsAction = MutableLiveData(Unit)
    /**
     * Because the trigger starts as Unit, observing this starts the first fetch; each new value
     * swaps to a fresh repository call.
     */
    private val getFollowingsResult: LiveData<Resource<List<UserWithRelation>>> =
        getFollowingsAction.switchMapLives { followersRepository.getFollowedUsers() }

    /**
     * Results with null data, such as a loading state without data, produce no count update.
     */
    override val followingCount: LiveData<Int> =
        getFollowingsResult.mapNotNull { it.data?.size }

    /**
     * Recomputes whenever either the fetch result or the query changes, so typing re-filters the
     * loaded list without fetching again.
     */
    override val followingState: LiveData<MyFollowingContract.ViewState.FollowingState> =
        combineLatest(getFollowingsResult, searchQueryString)
        { result, searchQuery: String ->
            when (result) {
                is Resource.Loading -> MyFollowingContract.ViewState.FollowingState.Loading
                is Resource.Failure -> MyFollowingContract.ViewState.FollowingState.Error
                is Resource.Success -> {
                    var data = result.data

                    if (searchQuery.isNotEmpty()) {
                        // Matches case-insensitively against the ASCII username with the query
                        // normalized the same way; for example query "ANN" keeps "anna" and drops
                        // "bob".
                        data = data.filter {
                            it.user.usernameASCII.contains(
                                other = searchQuery.normalizeToAscii(),
                                ignoreCase = true
                            )
                        }
                    }

                    when {
                        // An empty list with no query is the empty state; with a query like "zz"
                        // matching nothing, it is no search results instead.
                        data.isEmpty() && searchQuery.isEmpty() -> MyFollowingContract.ViewState.FollowingState.EmptyState
                        data.isEmpty() && searchQuery.isNotEmpty() -> MyFollowingContract.ViewState.FollowingState.NoSearchResults
                        else -> MyFollowingContract.ViewState.FollowingState.Results(data)
                    }
                }
            }
        }

    // Unfollow User
    private val unfollowUserAction = MutableLiveData<UserRelationActionDelegate.Request>()
    private val unfollowUserResult: LiveData<UserRelationActionDelegate.Response> =
        unfollowUserAction.switchMapLives { userRelationActionDelegate.run(it) }
    /**
     * Holds the id of the user whose unfollow is still loading, and null once that request reaches
     * any other state.
     */
    override val unfollowLoadingUserId: LiveData<Long?> =
        unfollowUserResult.mapLives { (request, response) ->
            if (response is Resource.Loading) request.userWithRelation.user.id else null
        }

    init {
        // Forward failures of the followings request and of unfollow actions as error events
        _error.addSource(
            merge(
                getFollowingsResult.toCompletable().filterFailure(),
                unfollowUserResult.mapLives { it.result }.filterFailure()
            )
        ) { _error.value = Event(it.error) }
    }

    override fun searchChanged(query: String) {
        _searchQueryString.value = query
    }

    override fun retry() {
        // Re-emitting Unit makes the switch map call the repository again.
        getFollowingsAction.value = Unit
    }

    override fun unfollowUser(userWithRelation: UserWithRelation) {
        // Ignores new unfollow taps while another unfollow is still reported as loading, so only
        // one runs at a time.
        if (unfollowLoadingUserId.value != null) return

        val request = UserRelationActionDelegate.Request(
            action = UserItemRelationButton.Action.Unfollow,
            userWithRelation = userWithRelation
        )

        // The switch map drops the previous delegate response and follows this request.
        unfollowUserAction.value = request
    }

    override fun unfollowUserConfirmation(userWithRelation: UserWithRelation) {
        // Only asks the view to show a confirmation dialog; no unfollow request is sent here.
        _navigation.value = Event(MyFollowingContract.ViewInstructions.ShowUnfollowConfirmationDialog(userWithRelation))
    }

    class Factory(
        private val followersRepository: FollowersRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds the view model from the two injected dependencies and casts it to the
            // requested type.
            return MyFollowingViewModel(followersRepository, userRelationActionDelegate) as T
        }

    }

}
