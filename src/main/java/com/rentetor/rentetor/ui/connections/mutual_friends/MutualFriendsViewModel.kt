/*
 * Shows one user's mutual friends, filtered by a search query and paired with the current user
 * relations, and runs relation actions on the listed users. Setting mutualFriendsAction drives the
 * repository fetch through switchMap. The fetch result, the query and the relations are combined
 * into a single view state. Relation requests go through userRelationAction to the delegate.
 * Failures from both the fetch and the actions are merged into the one error stream, while retry
 * and searchChanged only push new values into the inputs.
 */
package com.rentetor.rentetor.ui.connections.mutual_friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMap
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate.Request
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate.Response
import com.rentetor.rentetor.ui.connections.mutual_friends.MutualFriendsContract.ViewState.MutualFriendsState

class MutualFriendsViewModel(
    initialUser: User,
    friendsRepository: FriendsRepository,
    userRelationRepository: UserRelationRepository,
    userRelationActionDelegate: UserRelationActionDelegate
) : ViewModel(), MutualFriendsContract.ViewModel {

    /**
     * A MediatorLiveData so the failure sources added in init can feed it.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val userRelations = userRelationRepository.getUserRelations()

    /**
     * Starts empty, so isSearching is false and the unfiltered list is shown until the user types.
     */
    private val _searchQueryString = MutableLiveData("")
    override val searchQueryString: LiveData<String> = _searchQueryString
    override val isSearching = _searchQueryString.map { !it.isNullOrEmpty() }

    /**
     * Holding Unit from the start makes the first fetch run as soon as the result is observed.
     * Each later Unit starts a fresh fetch through switchMap.
     */
    private val mutualFriendsAction = MutableLiveData(Unit)
    private val mutualFriendsResult = mutualFriendsAction.switchMap {
        friendsRepository.getMutualFriendsList(initialUser.id)
    }
    /**
     * Results whose data is null are skipped, so the count keeps its last known size.
     */
    override val mutualFriendsCount = mutualFriendsResult.mapNotNull { it.data?.size }

    override val mutualFriendsState = mutualFriendsResult
        .combineLatest(searchQueryString, userRelations) { result, searchQuery, relations ->
            when (result) {

                is Resource.Loading ->
                    MutualFriendsState.Loading

                is Resource.Success -> {
                    // The query is normalized to ASCII and matched case-insensitively against
                    // usernameASCII. With an empty query, the full list is kept as is.
                    val users = if (searchQuery.isEmpty()) result.data
                    else result.data.filter { it.usernameASCII.contains(searchQuery.normalizeToAscii(), ignoreCase = true) }

                    when {
                        // An empty list with no query means the user has no mutual friends at all.
                        users.isEmpty() && searchQuery.isEmpty() ->
                            MutualFriendsState.EmptyState

                        // An empty list with a query only means nothing matched the search.
                        users.isEmpty() && searchQuery.isNotEmpty() ->
                            MutualFriendsState.NoSearchResults

                        else -> MutualFriendsState.Results(
                            pairUserWithUserRelations(users, relations)
                        )

                    }
                }

                is Resource.Failure ->
                    MutualFriendsState.Error
            }
        }

    /**
     * Each Request carries the action and the target user. Through switchMap, a new request
     * replaces the stream of the previous one.
     */
    private val userRelationAction = MutableLiveData<Request>()
    private val userRelationResult =
        userRelationAction.switchMap { userRelationActionDelegate.run(it) }

    // Id of the user whose relation action is still running, null when idle
    override val userActionLoadingUserId = userRelationResult.map { (request, result) ->
        if (result is Resource.Loading) {
            request.userWithRelation.user.id
        } else null
    }

    init {
        // Gathers failures of the list fetch and of relation actions into one source.
        _error.addSource(
            mutualFriendsResult.toCompletable().filterFailure()
                .merge(userRelationResult.map(Response::result).filterFailure())
        ) {
            // Each failure is wrapped in a new Event before it is published.
            _error.value = Event(it.error)
        }
    }

    private fun pairUserWithUserRelations(
        users: List<User>,
        userRelations: UserRelations
    ): List<UserWithRelation> = users.map { user -> user.with(userRelations) }

    /**
     * Changing the query only re-filters the already loaded list through combineLatest, with no
     * new fetch.
     */
    override fun searchChanged(query: String) {
        _searchQueryString.value = query
    }

    /**
     * Re-emitting Unit makes switchMap request the list again, for example after a failure.
     */
    override fun retry() {
        mutualFriendsAction.value = Unit
    }

    override fun userActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Clicks are ignored while any relation action is still loading, and for the user's own
        // entry.
        if (userActionLoadingUserId.value == null && !userWithRelation.user.isOurOwnUser) {
            userRelationAction.value = Request(
                action = action,
                userWithRelation = userWithRelation
            )
        }
    }

    /**
     * Needed because the ViewModel takes constructor arguments. The cast is unchecked since this
     * ViewModel is returned whatever modelClass asks for.
     */
    class Factory(
        private val initialUser: User,
        private val friendsRepository: FriendsRepository,
        private val relationRepository: UserRelationRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return MutualFriendsViewModel(
                initialUser,
                friendsRepository,
                relationRepository,
                userRelationActionDelegate
            ) as T
        }
    }
}
