/*
 * Drives a followers screen as a chain of LiveData. A trigger switch-maps into a repository load,
 * and its result is combined with the search query into a view state. A second trigger runs
 * relation actions through a delegate, and the loading user id is derived from that action's
 * result. Failures from both chains are merged into a single error stream. searchChanged, retry
 * and userActionClicked only set trigger values, and everything downstream recomputes when those
 * values change.
 */
package com.rentetor.rentetor.ui.connections.my_followers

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

class MyFollowersViewModel(
    followersRepository: FollowersRepository,
    userRelationActionDelegate: UserRelationActionDelegate
) : ViewModel(), MyFollowersContract.ViewModel {

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _searchQueryString = MutableLiveData("")
    override val searchQueryString: LiveData<String> = _searchQueryString
    override val isSearching: LiveData<Boolean> = mapLives(_searchQueryString) { it.isNullOrEmpty().not() }

    /**
     * Starts at Unit so the load runs once this chain is observed; retry sets it again, and
     * switchMapLives then follows only the newest load.
     */
    private val getFollowersAction = MutableLiveData(Unit)
    private val getFollowersResult: LiveData<Resource<List<UserWithRelation>>> =
        switchMapLives(getFollowersAction) {
            followersRepository.getFollowerUsers()
        }

    /**
     * Results whose data is null emit nothing here, so the count keeps its last emitted value.
     */
    override val followersCount: LiveData<Int> = mapNotNull(getFollowersResult) { it.data?.size }

    override val followersState: LiveData<MyFollowersContract.ViewState.FollowersState> =
        combineLatest(getFollowersResult, searchQueryString) { result, searchQuery ->
            when (result) {
                is Resource.Loading -> MyFollowersContract.ViewState.FollowersState.Loading
                is Resource.Success -> {
                    var data = result.data
                    // The query is normalized to ASCII and matched anywhere in usernameASCII,
                    // ignoring case; for example, query "ANN" keeps a user whose usernameASCII is
                    // "joanna".
                    if (searchQuery.isNotEmpty()) {
                        data = data.filter {
                            it.user.usernameASCII.contains(
                                searchQuery.normalizeToAscii(),
                                true
                            )
                        }
                    }
                    when {
                        // An empty list means no followers when there is no query, but no matches
                        // when a query is set, which gives two distinct states.
                        data.isEmpty() && searchQuery.isEmpty() -> MyFollowersContract.ViewState.FollowersState.EmptyState
                        data.isEmpty() && searchQuery.isNotEmpty() -> MyFollowersContract.ViewState.FollowersState.NoSearchResults
                        else -> MyFollowersContract.ViewState.FollowersState.Results(data)
                    }
                }
                is Resource.Failure -> MyFollowersContract.ViewState.FollowersState.Error
            }
        }

    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()

    private val userRelationResult: LiveData<UserRelationActionDelegate.Response> =
        switchMapLives(userRelationAction) {
            userRelationActionDelegate.run(it)
        }

    /**
     * Holds the id of the user whose relation action is still loading and null at any other time;
     * userActionClicked reads it to block overlapping actions.
     */
    override val userActionLoadingUserId: LiveData<Long?> =
        mapLives(userRelationResult) { (source, result) ->
            when (result) {
                is Resource.Loading -> source.userWithRelation.user.id
                else -> null
            }
        }

    init {
        // Failures from loading followers and from relation actions become one-shot error events
        _error.addSource(
            merge(
                filterFailure(getFollowersResult.toCompletable()),
                filterFailure(mapLives(userRelationResult) { it.result })
            )
        ) {
            _error.value = Event(it.error)
        }
    }

    override fun searchChanged(query: String) {
        _searchQueryString.value = query
    }

    override fun retry() {
        getFollowersAction.value = Unit
    }

    override fun userActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Clicks are dropped while any relation action is loading, which keeps at most one request
        // in flight; clicks on our own user are also ignored.
        if (userActionLoadingUserId.value != null) return
        if (userWithRelation.user.isOurOwnUser) return

        userRelationAction.value =
            UserRelationActionDelegate.Request(action, userWithRelation)
    }

    class Factory(
        private val followersRepository: FollowersRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds the view model from the factory's dependencies and casts it to the requested
            // type.
            return MyFollowersViewModel(followersRepository, userRelationActionDelegate) as T
        }
    }

}
