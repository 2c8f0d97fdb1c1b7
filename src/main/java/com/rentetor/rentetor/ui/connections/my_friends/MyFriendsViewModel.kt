/*
 * Backs a friends-list screen whose list, loading flag, counts and search state are all LiveData
 * derived from repository-backed actions. The constructor starts a refresh and an unfiltered
 * offline load, and searchChanged reruns the offline load with the new query. The refresh supplies
 * only the loading flag, while the offline load supplies the list, and the two combine with the
 * query into contentState. Removing a friend takes two steps: removeFriendClicked asks the view
 * for confirmation, then removeFriendConfirmed sends the request through the delegate. Failures
 * from the refresh, the offline load and the removal are merged into one error stream of
 * single-use Events.
 */
package com.rentetor.rentetor.ui.connections.my_friends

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
import com.snakydesign.livedataextensions.withLatestFrom
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.connections.my_friends.MyFriendsContract.ViewInstructions

class MyFriendsViewModel(
        friendsRepository: FriendsRepository,
        friendRequestsRepository: FriendRequestsRepository,
        userRelationActionDelegate: UserRelationActionDelegate
) : ViewModel(), MyFriendsContract.ViewModel {

    /**
     * Passes no query and no fetchStrategy override; only its Resource.Loading state is read,
     * through isLoadingFriends, so it never supplies the shown list.
     */
    private val refreshFriendsListAction = ActionWithResult<Unit, List<UserWithRelation.Friend>> {
        friendsRepository.loadFriends(null)
    }

    /**
     * Called with null at start and with each query from searchChanged, always with
     * FetchStrategy.NEVER.
     */
    private val loadFriendOfflineAction = ActionWithResult<String?, List<UserWithRelation.Friend>> {
        friendsRepository.loadFriends(searchQuery = it, fetchStrategy = FetchStrategy.NEVER)
    }

    /**
     * mapNotNull skips Resources whose data is null, so the list holds its last value instead of
     * clearing.
     */
    override val friends: LiveData<List<UserWithRelation.Friend>>
            = loadFriendOfflineAction.result.mapNotNull { it.data }

    override val totalFriends
            = friendsRepository.getFriendsCount()

    override val isLoadingFriends
            = refreshFriendsListAction.result.mapLives { it is Resource.Loading }

    override val friendRequestsNumber
            = friendRequestsRepository.getIncomingRequestsCount()

    private val _searchQueryString = MutableLiveData<String>(null)
    override val searchQueryString: LiveData<String> = _searchQueryString
    /**
     * Both null and "" count as not searching.
     */
    override val isSearching = _searchQueryString.mapLives { it.isNullOrEmpty().not() }

    /**
     * Example: query "" and an empty list give true; query "ann" and an empty list give false.
     */
    override val isNotSearchingAndEmpty: LiveData<Boolean>
            = combineLatest(isSearching, friends.mapLives(List<UserWithRelation.Friend>::isEmpty)) { isSearching, isEmpty -> !isSearching && isEmpty }

    /**
     * Traced: an empty list while the refresh is loading gives LOADING, and the same list after it
     * finishes gives EMPTY, which becomes NO_RESULTS when a query is set. The else branch cannot
     * be reached, since the three cases cover every list and flag.
     */
    override val contentState: LiveData<MyFriendsContract.ContentState>
            = combineLatest(friends, isLoadingFriends) { list, isLoading ->
        when {
            list.isNotEmpty() -> MyFriendsContract.ContentState.PRESENT
            list.isEmpty() && isLoading -> MyFriendsContract.ContentState.LOADING
            list.isEmpty() && !isLoading -> MyFriendsContract.ContentState.EMPTY
            else -> throw IllegalStateException()
        }
    }.withLatestFrom(isSearching, true) { state, isSearching ->
                if (state == MyFriendsContract.ContentState.EMPTY && isSearching)
                    MyFriendsContract.ContentState.NO_RESULTS
                else
                    state
            }

    /**
     * MediatorLiveData, so the merged failure sources can be attached in init.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    private val removeFriendAction = MutableLiveData<UserRelationActionDelegate.Request>()
    private val removeFriendResult = removeFriendAction.switchMapLives { userRelationActionDelegate.run(it) }
    /**
     * Yields the id of the user being removed while the delegate reports Loading and null
     * otherwise, so the view can mark that one row.
     */
    override val removeFriendLoadingUserId = removeFriendResult
            .mapLives { (request, response) ->
                when (response) {
                    is Resource.Loading -> request.userWithRelation.user.id
                    else -> null
                }
            }

    init {
        // Only failures reach the error stream, each wrapped in a new Event so it is handled once.
        _error.addSource(
                filterFailure(
                        merge(
                                refreshFriendsListAction.result.toCompletable(),
                                loadFriendOfflineAction.result.toCompletable(),
                                removeFriendResult.mapLives { it.result }
                        )
                )
        ) { _error.value = Event(it.error) }

        // Starts the fetch and fills the list with no search filter, so the first screen needs no
        // call from the view.
        refreshFriendsListAction.call(Unit)
        loadFriendOfflineAction.call(null)
    }

    override fun searchChanged(query: String) {
        // Set before reloading so isSearching is already current when the new list reaches
        // contentState.
        _searchQueryString.value = query
        loadFriendOfflineAction.call(query)
    }

    override fun removeFriendClicked(userWithRelation: UserWithRelation) {
        // Nothing is removed here; removal begins only after the view calls removeFriendConfirmed.
        _navigation.value = Event(ViewInstructions.ShowRemoveFriendConfirmationDialog(userWithRelation))
    }

    override fun removeFriendConfirmed(userWithRelation: UserWithRelation) {
        // The new value triggers switchMapLives, which replaces the source of any earlier delegate
        // run.
        removeFriendAction.value = UserRelationActionDelegate
                .Request(UserItemRelationButton.Action.RemoveFriend, userWithRelation)
    }

    class Factory(
            private val friendsRepository: FriendsRepository,
            private val friendRequestsRepository: FriendRequestsRepository,
            private val userRelationActionDelegate: UserRelationActionDelegate
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds MyFriendsViewModel, returned through an unchecked
         * cast.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = MyFriendsViewModel(
                friendsRepository,
                friendRequestsRepository,
                userRelationActionDelegate
        ) as T
    }
}
