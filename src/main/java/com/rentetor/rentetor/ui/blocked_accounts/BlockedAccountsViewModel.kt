/*
 * Drives a screen that lists blocked accounts. It loads them from the users repository, merges in
 * accounts unblocked during this session, pairs each one with its current relation and exposes the
 * result as a list state. Taps on a row's action go through userActionClickedAction, which drops
 * cases with nothing to do and switches to the matching repository call: friend request, follow,
 * accept or unblock. An unblock first goes out to the view as a confirmation and only runs once
 * unblockConfirmed is called. Navigation and errors are delivered as Event-wrapped values, and
 * only one user action may run at a time.
 */
package com.rentetor.rentetor.ui.blocked_accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.doOnNext
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FollowersRepository
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.debounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.utils.TemporaryUserBackedList

class BlockedAccountsViewModel(
    usersRepository: UsersRepository,
    friendRequestsRepository: FriendRequestsRepository,
    userRelationRepository: UserRelationRepository,
    followersRepository: FollowersRepository
) : ViewModel(), BlockedAccountsContract.ViewModel {

    /**
     * Written only by the click handlers below. It is a MediatorLiveData, but no sources are added
     * to it.
     */
    private val _navigation = MediatorLiveData<Event<BlockedAccountsContract.ViewInstructions>>()
    override val navigation: LiveData<Event<BlockedAccountsContract.ViewInstructions>> =
        _navigation

    /**
     * Fed from two sources in init: failed user actions and failed list loads that still carry
     * data.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    // region List.

    internal val tempUnblockedUsers = MutableLiveData<List<User>>(listOf())

    /**
     * Starts holding Unit, so the first fetch begins as soon as the chain is observed.
     * retryRequestClicked sets it again to refetch.
     */
    private val blockedUsersAction = MutableLiveData(Unit)
    private val blockedUsersResult = blockedUsersAction
        .switchMapLives { usersRepository.getBlockedUsers() }
        .mapResourceData { list -> list.map { it.user } }
        .debounce()

    /**
     * Built from the session's locally unblocked users and the fetched blocked list, matched by
     * User::id.
     */
    private val combinedBlockedUsers = TemporaryUserBackedList(
        temporaryUsers = tempUnblockedUsers,
        dataBackedUsers = blockedUsersResult,
        getUserId = User::id
    ).asLiveData()

    /**
     * Re-emits whenever either the list resource or the relations change. The relations are
     * attached to every user inside the resource.
     */
    private val combinedBlockedUsersWithRelation =
        combinedBlockedUsers.combineLatest(userRelationRepository.getUserRelations()) { resource, userRelations ->
            resource.mapResourceData { list -> list.map { it.with(userRelations) } }
        }

    /**
     * A Failure that still carries users shows them as Results. For example, a failed refresh with
     * 3 cached users keeps the 3 rows, and init raises the error as an Event instead. Only an
     * empty or null Failure becomes a full Error state.
     */
    override val listState: LiveData<BlockedAccountsContract.ViewState.ListState> =
        combinedBlockedUsersWithRelation.mapLives { resource ->
            when (resource) {
                is Resource.Loading -> BlockedAccountsContract.ViewState.ListState.LoadingList(
                    results = resource.data
                )
                is Resource.Success ->
                    if (resource.data.isEmpty()) BlockedAccountsContract.ViewState.ListState.EmptyState
                    else BlockedAccountsContract.ViewState.ListState.Results(results = resource.data)
                is Resource.Failure ->
                    if (resource.data.isNullOrEmpty()) BlockedAccountsContract.ViewState.ListState.Error(
                        resource.error
                    )
                    else BlockedAccountsContract.ViewState.ListState.Results(results = resource.data!!)
            }
        }

    // endregion

    // region User actions.

    private val userActionClickedAction = MutableLiveData<UserWithRelation>()

    // We use a mediator to ignore actions on our own user, on friends and on outgoing requests,
    // because there is nothing to do for them here.
    private val userActionClickedResult: LiveData<Pair<UserWithRelation, Resource<Unit>>> =
        MediatorLiveData<UserWithRelation>().apply {
            addSource(userActionClickedAction) {
                // Users that fail this check never reach the switchMap, so the Friend and
                // OutgoingRequest branches below are not reached through this path.
                if (it.user.isOurOwnUser.not() && it.relation !is UserRelation.Friend && it.relation !is UserRelation.OutgoingRequest) this.value =
                    it
            }
        }.switchMapLives { userWithRelation ->
            val user = userWithRelation.user
            // The when is used as an expression. Each branch yields a LiveData of Resource, and
            // mapLives then pairs it with the clicked user.
            when (val relation = userWithRelation.relation) {
                is UserRelation.Unrelated -> when (user.type) {
                    // An unrelated private account gets a friend request, while an unrelated
                    // public one is followed directly.
                    UserType.PRIVATE -> friendRequestsRepository.requestFriend(user.id)
                    UserType.PUBLIC -> followersRepository.followUser(user)
                }
                is UserRelation.Friend -> throw UnsupportedOperationException()
                is UserRelation.OutgoingRequest -> throw UnsupportedOperationException()
                is UserRelation.IncomingRequest -> friendRequestsRepository.acceptRequest(user.id)
                is UserRelation.Blocked -> usersRepository.unblockUser(user).doOnNext {
                    // Only success records the user. Loading and Failure emissions leave
                    // tempUnblockedUsers unchanged.
                    if (it is Resource.Success) {
                        // If the current value is null, it stays null and the user is not added.
                        tempUnblockedUsers.value = tempUnblockedUsers.value?.let { it + user }
                    }
                }
            }.mapLives { userWithRelation to it }
        }

    // Id of the user whose action is in progress; only one user action is allowed at a time.
    override val userActionLoadingUserId: LiveData<Long?> = userActionClickedResult.mapLives {
        // Loading yields the user's id. Success or Failure yields null, which lifts the guard in
        // the click handlers.
        if (it.second is Resource.Loading) it.first.user.id else null
    }

    // endregion

    init {
        // Every failed user action becomes an error event, regardless of what the list contains.
        _error.addSource(
            userActionClickedResult.mapLives { it.second }.filterFailure()
        ) { error ->
            _error.value = Event(error.error)
        }
        // We don't want to show the error no matter what, it should depend on if there're any items
        // in the list.
        _error.addSource(blockedUsersResult.filterFailure()) { error ->
            if (error.data.isNullOrEmpty().not()) _error.value = Event(error.error)
        }
    }

    override fun backClicked() {
        _navigation.value = Event(BlockedAccountsContract.ViewInstructions.NavigateBack)
    }

    override fun userClicked(user: UserWithRelation) {
        _navigation.value =
            Event(BlockedAccountsContract.ViewInstructions.NavigateToUserDetails(user))
    }

    /**
     * Returns early while another action is loading. A Blocked user is routed to a confirmation
     * instead of being unblocked straight away.
     */
    override fun userActionClicked(user: UserWithRelation) {
        if (userActionLoadingUserId.value != null) return
        if (user.relation is UserRelation.Blocked) {
            _navigation.value =
                Event(BlockedAccountsContract.ViewInstructions.ShowUnblockConfirmation(user))
        } else {
            // Triggers the filtering mediator. Own user, Friend and OutgoingRequest rows are
            // ignored there.
            userActionClickedAction.value = user
        }
    }

    /**
     * Called after the confirmation. It repeats the in-flight guard because another action may
     * have started in the meantime.
     */
    override fun unblockConfirmed(user: UserWithRelation) {
        if (userActionLoadingUserId.value != null) return
        userActionClickedAction.value = user
    }

    override fun retryRequestClicked() {
        // setValue dispatches even when the value is unchanged, so posting Unit again restarts
        // getBlockedUsers through the switchMap.
        blockedUsersAction.value = Unit
    }

    class Factory(
        private val usersRepository: UsersRepository,
        private val friendRequestsRepository: FriendRequestsRepository,
        private val userRelationRepository: UserRelationRepository,
        private val followersRepository: FollowersRepository
    ) : ViewModelProvider.Factory {

        /**
         * create ignores modelClass and always builds a BlockedAccountsViewModel, which is why the
         * cast to T is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return BlockedAccountsViewModel(
                usersRepository = usersRepository,
                friendRequestsRepository = friendRequestsRepository,
                userRelationRepository = userRelationRepository,
                followersRepository = followersRepository
            ) as T
        }
    }
}
