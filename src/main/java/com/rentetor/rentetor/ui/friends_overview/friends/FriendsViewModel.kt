/*
 * Runs a friends screen: a refresh load and a cache-only load of the friends list (the cache-only
 * one also takes an optional search query) feed the list, the loading flag and the content state.
 * Relation actions travel as Requests through UserRelationActionDelegate, and the results become
 * per-user loading ids. The init block merges failures from both loads and from relation actions
 * into one error event stream, then starts both loads. UI callbacks mostly post one-shot
 * navigation Events. searchChanged stores the query and reruns the cache-only load with it.
 */
package com.rentetor.rentetor.ui.friends_overview.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.Lives
import com.snakydesign.livedataextensions.filter
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper

class FriendsViewModel(
    friendsRepository: FriendsRepository,
    friendRequestsRepository: FriendRequestsRepository,
    userRelationActionDelegate: UserRelationActionDelegate,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val resourceProvider: ResourceProvider,
    private val usersRepository: UsersRepository
) :
    FriendsContract.ViewModel,
    ViewModel() {

    /**
     * Each Request set here starts a new delegate run; because the result is switch-mapped,
     * userRelationResult follows only the most recent request.
     */
    private val userRelationAction: MutableLiveData<UserRelationActionDelegate.Request> =
        MutableLiveData()
    private val userRelationResult: LiveData<UserRelationActionDelegate.Response> =
        Lives.switchMapLives(userRelationAction) {
            userRelationActionDelegate.run(it)
        }

    /**
     * The result of this action drives only isLoadingFriends and errors; the list shown comes from
     * loadFriendOfflineAction.
     */
    private val refreshFriendsListAction: ActionWithResult<Unit, List<UserWithRelation.Friend>> =
        ActionWithResult {
            friendsRepository.loadFriends()
        }

    /**
     * Takes the search query, or null for no filter, and loads with FetchStrategy.NEVER;
     * searchChanged reruns it on every query change.
     */
    private val loadFriendOfflineAction: ActionWithResult<String?, List<UserWithRelation.Friend>> =
        ActionWithResult {
            friendsRepository.loadFriends(it, FetchStrategy.NEVER)
        }

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation = MediatorLiveData<Event<FriendsContract.ViewInstruction>>()
    override val navigation: LiveData<Event<FriendsContract.ViewInstruction>> = _navigation

    /**
     * Emissions whose Resource carries null data are skipped, so the UI keeps the previous list
     * meanwhile.
     */
    override val friends: LiveData<List<UserWithRelation.Friend>> =
        Lives.mapNotNull(loadFriendOfflineAction.result) { it.data }

    override val totalFriends: LiveData<Int> = friendsRepository.getFriendsCount()

    override val isLoadingFriends: LiveData<Boolean> =
        Lives.mapLives(refreshFriendsListAction.result) { it is Resource.Loading }

    /**
     * Suggestion dismissals are filtered out, so a pending dismissal never trips the busy guard in
     * userActionClicked. Example: a request for user 42 emits 42 while Loading and null once its
     * result arrives.
     */
    override val userActionLoadingUserId: LiveData<Long?> = Lives.mapLives(
        this.userRelationResult
            .filter { it.request.action !is UserItemRelationButton.Action.DismissSuggestion }
    ) { (request, result) ->
        if (result is Resource.Loading) {
            request.userWithRelation.user.id
        } else {
            null
        }
    }

    /**
     * The mirror of userActionLoadingUserId: it only tracks DismissSuggestion requests, so the two
     * spinners are independent.
     */
    override val dismissSuggestionActionLoadingUserId: LiveData<Long?> = Lives.mapLives(
        this.userRelationResult
            .filter {
                it.request.action is UserItemRelationButton.Action.DismissSuggestion
            }
    ) { (request, result) ->
        if (result is Resource.Loading) {
            request.userWithRelation.user.id
        } else {
            null
        }
    }

    override val friendRequestsNumber: LiveData<Int> =
        friendRequestsRepository.getIncomingRequestsCount()

    private val _searchQueryString: MutableLiveData<String?> = MutableLiveData(null)
    override val searchQueryString: LiveData<String?> = _searchQueryString
    /**
     * Null and "" both count as not searching; " " counts as searching because only emptiness is
     * checked.
     */
    override val isSearching: LiveData<Boolean> =
        searchQueryString.mapLives { !it.isNullOrEmpty() }
    override val isNotSearchingAndEmpty: LiveData<Boolean> =
        Lives.combineLatest(
            isSearching,
            friends.mapLives { it.isEmpty() }
        ) { isSearching, isEmpty ->
            !isSearching && isEmpty
        }

    /**
     * A non-empty list wins over loading. Examples: [] while loading gives LOADING; [] after
     * loading gives EMPTY, which becomes NO_RESULTS if a query is active; [a] gives PRESENT
     * whatever the loading state.
     */
    override val contentState: LiveData<FriendsContract.ContentState> =
        Lives.withLatestFrom(
            Lives.combineLatest(friends, isLoadingFriends) { friends, isLoading ->
                when {
                    friends.isNotEmpty() -> FriendsContract.ContentState.PRESENT
                    isLoading -> FriendsContract.ContentState.LOADING
                    else -> FriendsContract.ContentState.EMPTY
                }
            },
            isSearching,
            true
        ) { contentState, isSearching ->
            if (contentState == FriendsContract.ContentState.EMPTY && isSearching) {
                FriendsContract.ContentState.NO_RESULTS
            } else {
                contentState
            }
        }

    private val suggestionsResult = usersRepository.getSuggestedUsers()

    private val suggestionsData = suggestionsResult.mapNotNull { it.data }

    override val suggestions: LiveData<List<UserWithRelation>> = suggestionsData

    override val suggestionsActiveView: LiveData<FriendsContract.ViewState.SuggestionsView> =
        suggestionsResult.mapLives {
            when {
                // Non-empty data wins even while a reload is Loading, so the carousel is not
                // replaced by a spinner.
                !it.data.isNullOrEmpty() -> FriendsContract.ViewState.SuggestionsView.CAROUSEL
                it is Resource.Loading -> FriendsContract.ViewState.SuggestionsView.LOADING
                else -> FriendsContract.ViewState.SuggestionsView.EMPTY
            }
        }

    init {
        // All three sources are reduced to their results and merged, and only failures pass; each
        // is wrapped in an Event so the view handles it once.
        _error.addSource(
            Lives.merge(
                toCompletable(refreshFriendsListAction.result),
                toCompletable(loadFriendOfflineAction.result),
                userRelationResult.mapLives { it.result }
            ).filterFailure()
        ) {
            _error.value = Event(it.error)
        }

        // Both loads start at construction: the refresh fetches the data and drives the loading
        // flag, while the cache-only call with null fills the unfiltered list.
        refreshFriendsListAction.call(Unit)
        loadFriendOfflineAction.call(null)
    }

    override fun backClicked() {
        _navigation.value = Event(FriendsContract.ViewInstruction.NavigateBack)
    }

    override fun addFriendsClicked() {
        _navigation.value = Event(FriendsContract.ViewInstruction.NavigateToAddFriends)
    }

    override fun searchChanged(query: String?) {
        _searchQueryString.value = query
        // The query is stored before the load is rerun, so isSearching is already current when the
        // new list arrives and contentState picks NO_RESULTS rather than EMPTY.
        loadFriendOfflineAction.call(query)
    }

    override fun requestsClicked() {
        _navigation.value = Event(FriendsContract.ViewInstruction.NavigateToRequests)
    }

    override fun refreshFriendsSwiped() {
        // Reruns only the refresh action; the list shown changes only through the offline action's
        // result.
        refreshFriendsListAction.call(Unit)
    }

    override fun friendClicked(friend: UserWithRelation.Friend) {
        _navigation.value = Event(
            FriendsContract.ViewInstruction.NavigateToUserDetails(friend)
        )
    }

    override fun userActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Prevent clicking until last call has been responded
        if (userActionLoadingUserId.value != null) {
            return
        }

        // Guard when user tries to do something on themselves
        if (userWithRelation.user.isOurOwnUser) {
            return
        }

        // Removing a friend needs confirmation, so it shows a dialog; removeFriendConfirmed later
        // sends the actual request. Every other action, or RemoveFriend on a user who is not a
        // Friend, goes straight to the delegate.
        if (action is UserItemRelationButton.Action.RemoveFriend &&
            userWithRelation is UserWithRelation.Friend
        ) {
            _navigation.value =
                Event(
                    FriendsContract.ViewInstruction.ShowRemoveFriendConfirmationDialog(
                        userWithRelation
                    )
                )
        } else {
            userRelationAction.value = UserRelationActionDelegate.Request(
                action = action,
                userWithRelation = userWithRelation
            )
        }
    }

    override fun removeFriendConfirmed(friend: UserWithRelation.Friend) {
        // Prevent clicking until last call has been responded
        if (userActionLoadingUserId.value != null) {
            return
        }

        // Sent without a dialog, because this is the callback that runs after the confirmation
        // dialog.
        userRelationAction.value =
            UserRelationActionDelegate.Request(
                action = UserItemRelationButton.Action.RemoveFriend,
                userWithRelation = friend
            )
    }

    override fun emptyStateButtonClicked() {
        // Goes to the same destination as suggestionsInviteClicked.
        _navigation.value = Event(FriendsContract.ViewInstruction.NavigateToShareProfileFragment)
    }

    override fun userClicked(userWithRelation: UserWithRelation) {
        _navigation.value =
            Event(FriendsContract.ViewInstruction.NavigateToUserDetails(userWithRelation))
    }

    override fun viewAllSuggestionsClicked() {
        _navigation.value =
            Event(FriendsContract.ViewInstruction.NavigateToSuggestions)
    }

    override fun suggestionsInviteClicked() {
        _navigation.value = Event(FriendsContract.ViewInstruction.NavigateToShareProfileFragment)
    }
}
