/*
 * Builds the state for a screen listing another user's friends. The search query is normalized,
 * deduplicated and debounced into a paged friends listing from the repository, paired with whether
 * a search is active, and exposed as a paged list. Relation actions on list items go through a
 * delegate; a loading action marks that user's id, and failures are sent to the error stream.
 * Refresh and retry act on the latest combined listing, so they assume one has already been
 * emitted.
 */
package com.rentetor.rentetor.ui.connections.user_friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.withLatestFrom
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.PagedListing
import com.rentetor.rentetor.core.PagedListingProCombined
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.debounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class UserFriendsViewModel(
    private val initialUser: User,
    friendsRepository: FriendsRepository,
    userRelationRepository: UserRelationRepository,
    userRelationActionDelegate: UserRelationActionDelegate
) :
    ViewModel(), UserFriendsContract.ViewModel {

    /**
     * Builds a UserFriendsViewModel from the stored dependencies and casts it to whatever
     * modelClass was requested.
     */
    class Factory(
        private val user: User,
        private val friendsRepository: FriendsRepository,
        private val userRelationRepository: UserRelationRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return UserFriendsViewModel(
                user,
                friendsRepository,
                userRelationRepository,
                userRelationActionDelegate
            ) as T
        }
    }

    override val userRelations: LiveData<UserRelations> = userRelationRepository.getUserRelations()

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error


    private val _searchQueryString = MutableLiveData<String>("")
    override val searchQueryString: LiveData<String> = _searchQueryString

    /**
     * True only for queries of two or more characters, the same threshold the listing pipeline
     * below uses.
     */
    private val isSearching: LiveData<Boolean> = _searchQueryString.mapLives { it.isNotEmpty() && it.length >= 2  }

    // Queries shorter than two characters load the full list
    private val getFriendsResult = searchQueryString
        .mapLives { if (it.length < 2) "" else it }
        .distinctUntilChangedLives()
        .debounce(300L)
        .mapLives { friendsRepository.getPagedFriendsOfFriend(initialUser.id, it) }

    /**
     * Pairs each new listing with the latest isSearching value. For example, typing "ab" yields a
     * search listing flagged true, while "a" yields the full list flagged false.
     */
    private val pagedListing =
        getFriendsResult.withLatestFrom(isSearching) { listing: PagedListing<User>, isSearching: Boolean ->
            PagedListingProCombined.fromPagedListing(listing, isSearching)
        }

    /**
     * Follows only the newest listing's paged list, so results from an older query stop reaching
     * friendsState.
     */
    private val pagedList = pagedListing.switchMapLives(PagedListingProCombined<User>::pagedList)

    override val friendsState = pagedList

    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()

    private val userRelationResult = userRelationAction.switchMapLives(userRelationActionDelegate::run)

    /**
     * While a request for user 7 is Loading this emits 7. Any other result emits null, which
     * re-enables clicks.
     */
    override val userActionLoadingUserId: LiveData<Long?> = userRelationResult.mapLives { (request, result) ->
        if (result is Resource.Loading) request.userWithRelation.user.id else null
    }

    init {
        // Results of relation actions are reduced to their failures, and each one is wrapped in an
        // Event on the error stream.
        _error.addSource(
            userRelationResult
                .mapLives { it.result }
                .merge()
                .filterFailure()
        ) { _error.value = Event(it.error) }
    }

    override fun searchChanged(query: String) {
        _searchQueryString.value = query
    }

    override fun userActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Ignores clicks while any action is loading, and ignores the viewer's own user, so at
        // most one relation request runs at a time.
        if (userActionLoadingUserId.value == null && !userWithRelation.user.isOurOwnUser)
            userRelationAction.value = UserRelationActionDelegate.Request(action, userWithRelation)
    }

    override fun refreshClicked() {
        // A listing exists only after the first debounced query has reached the repository.
        pagedListing.value!!.refresh()
    }

    override fun retryLoadPageRequest() {
        // Retries on the same latest listing that refresh uses.
        pagedListing.value!!.retry()
    }
}
