/*
 * Drives a followers screen for one user. The search query is reduced to empty when it is shorter
 * than two characters, deduplicated and debounced, and then selects a paged followers listing from
 * the repository, whose page list is exposed as followersState. Relation button taps become
 * Request values that run through the delegate, and each result feeds both the per-user loading id
 * and the error stream. refreshClicked and retryLoadPageRequest dereference pagedListing's current
 * value with !!, so they need a listing to have been produced first.
 */
package com.rentetor.rentetor.ui.connections.user_followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.distinctUntilChanged
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMap
import com.snakydesign.livedataextensions.withLatestFrom
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.PagedListingProCombined
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FollowersRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.debounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate.Request

class UserFollowersViewModel(
    val initialUser: User,
    followersRepository: FollowersRepository,
    userRelationRepository: UserRelationRepository,
    userRelationActionDelegate: UserRelationActionDelegate
) : ViewModel(), UserFollowersContract.ViewModel {

    // output
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error
    override val userRelations: LiveData<UserRelations> = userRelationRepository.getUserRelations()
    private fun pairUserWithUserRelations(
        users: List<User>,
        userRelations: UserRelations
    ): List<UserWithRelation> {
        return users.map { user ->
            user.with(userRelations)
        }
    }

    // input
    private val _searchQueryString = MutableLiveData("")
    override val searchQueryString: LiveData<String> = _searchQueryString
    /**
     * Uses the same two-character threshold as getFollowersResult, so the flag matches whether the
     * repository received a real query.
     */
    private val isSearching = searchQueryString.map { searchQuery ->
        searchQuery.isNotEmpty() && searchQuery.length >= 2 // Every search request should at least contain 2 chars
    }

    /**
     * Typing "a" maps to "", which equals the initial "", so distinctUntilChanged drops it and no
     * new listing is fetched. Typing "ab" passes through and, once the 300L debounce settles,
     * calls getPagedUserFollowers(initialUser.id, "ab").
     */
    private val getFollowersResult = searchQueryString
        .map { searchQuery ->
            if (searchQuery.length < 2) "" else searchQuery
        }
        .distinctUntilChanged()
        .debounce(300L)
        .map { searchQuery ->
            followersRepository.getPagedUserFollowers(initialUser.id, searchQuery)
        }

    /**
     * Emits when a new listing arrives and pairs it with the most recent isSearching value, so
     * each combined listing carries whether it came from a search.
     */
    private val pagedListing = getFollowersResult
        .withLatestFrom(isSearching) { pagedListing, isSearching ->
            PagedListingProCombined.fromPagedListing(pagedListing, isSearching)
        }

    /**
     * switchMap stops observing the previous listing's page list when a new query produces a
     * listing, so only the latest query's pages reach followersState.
     */
    private val pagedList = pagedListing.switchMap { pagedListingProCombined ->
        pagedListingProCombined.pagedList
    }

    override val followersState: LiveData<PagedListingProCombined.PagedListState<User>> = pagedList

    private val userRelationAction = MutableLiveData<Request>()

    private val userRelationResult = userRelationAction.switchMap(userRelationActionDelegate::run)

    /**
     * Holds the id of the user whose relation request is still loading, or null otherwise.
     * userActionClicked reads this value to ignore taps while a request is in flight.
     */
    override val userActionLoadingUserId: LiveData<Long?> = userRelationResult.map { (request, result) ->
        if (result is Resource.Loading) request.userWithRelation.user.id
        else null
    }
    init {
        // Keeps only failed delegate results and wraps each error in a new Event before posting it
        // to error.
        _error.addSource(
            userRelationResult
                .map { it.result }
                .filterFailure()
                .merge()
        ) { failure ->
            _error.value = Event(failure.error)
        }
    }

    // implementations
    override fun searchChanged(query: String) {
        _searchQueryString.value = query
    }

    override fun refreshClicked() {
        pagedListing.value!!.refresh()
    }

    override fun retryLoadPageRequest() {
        pagedListing.value!!.retry()
    }

    /**
     * The two guards run in order, and only a tap that passes both emits a Request. That emission
     * then triggers the delegate through userRelationResult.
     */
    override fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
        // don't do anything if already loading user relation action
        if (userActionLoadingUserId.value != null) return
        // don't change relation on our own user
        if (userWithRelation.user.isOurOwnUser) return
        // hit the repository
        userRelationAction.value = Request(action, userWithRelation)
    }

    class Factory(
        private val initialUser: User,
        private val followersRepository: FollowersRepository,
        private val userRelationRepository: UserRelationRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate
    ) : ViewModelProvider.Factory {
        /**
         * Builds a UserFollowersViewModel whatever modelClass is requested and casts it to T
         * unchecked.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return UserFollowersViewModel(
                initialUser,
                followersRepository,
                userRelationRepository,
                userRelationActionDelegate,
            ) as T
        }
    }
}
