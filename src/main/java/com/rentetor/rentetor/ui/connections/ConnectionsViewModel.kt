/*
 * Drives the connections screen for either the signed-in user or a user handed in as initialUser.
 * Whether initialUser is null picks which of two counter pipelines emits: with no user, counts
 * come from the relation and followers repositories; with a user, they are read from that user's
 * own counters. The merged counters are combined with the user and its relation to decide which
 * tabs the view shows. Tab selection, tab count updates and clicks are pushed into LiveData, with
 * navigation wrapped in Event objects for the view to observe.
 */
package com.rentetor.rentetor.ui.connections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.filter
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FollowersRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui.connections.ConnectionsContract.ViewInstructions
import com.rentetor.rentetor.ui.connections.ConnectionsContract.ViewState

class ConnectionsViewModel(
    initialUser: User?,
    relationRepository: UserRelationRepository,
    followersRepository: FollowersRepository,
    profileRepository: UserProfileRepository,
    preferenceStorage: PreferenceStorage,
) : ViewModel(), ConnectionsContract.ViewModel {

    private val _error: MediatorLiveData<Event<Resource.Error>> = MediatorLiveData()

    override val error: LiveData<Event<Resource.Error>>
        get() = _error

    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    override val navigation: LiveData<Event<ViewInstructions>>
        get() = _navigation

    /**
     * A passed-in user becomes a constant LiveData; otherwise the profile is loaded with
     * IF_LOCAL_IS_NULL, and any resource whose data is null is dropped by mapNotNull, so
     * downstream code only ever sees a real User.
     */
    private val user: LiveData<User> = initialUser?.let { liveDataOf { it } }
        ?: profileRepository.loadUserProfileAsUserModel(false, FetchStrategy.IF_LOCAL_IS_NULL)
            .mapNotNull { resource -> resource.data }

    /**
     * Recomputed whenever either the relations list or the user changes, pairing the user with its
     * relation through the with extension.
     */
    private val userWithRelation: LiveData<UserWithRelation> = combineLatest(
        relationRepository.getUserRelations(),
        user,
        { relations, user -> user.with(relations) }
    )

    /**
     * Distinct filtering means tapping the already selected tab again produces no new emission for
     * observers.
     */
    private val _selectedTab = MutableLiveData<ViewState.Tab>()
    override val selectedTab: LiveData<ViewState.Tab> = _selectedTab
        .distinctUntilChangedLives()

    // Own counters are only loaded when no user was passed in
    private val myConnectionCounters: LiveData<ConnectionCounters> = initialUser
        .let(::liveDataOf)
        .filter { it == null }
        .switchMapLives {
            // mutualCount is fixed at 0 here; the own-user branch of availableTabs never reads it,
            // so the value never reaches a tab.
            combineLatest(
                relationRepository.getCount(UserRelationInfo.FRIEND),
                followersRepository.getFollowedCount(),
                followersRepository.getFollowerCount(),
                { friendCount, followingCount, followerCount ->
                    ConnectionCounters(
                        friendsCount = friendCount,
                        mutualCount = 0,
                        followingCount = followingCount,
                        followersCount = followerCount,
                    )
                }
            )
        }
        .distinctUntilChangedLives()

    /**
     * Mirror of the filter above: only passes when a user was supplied. The destructured first
     * component of UserWithRelation supplies the counters, so they refresh each time
     * userWithRelation re-emits.
     */
    private val userConnectionCounters: LiveData<ConnectionCounters> = initialUser
        .let(::liveDataOf)
        .filter { it != null }
        .switchMapLives { userWithRelation }
        .mapLives { (user) ->
            ConnectionCounters(
                friendsCount = user.friendsCounter,
                mutualCount = user.mutualCounter,
                followingCount = user.followingCounter,
                followersCount = user.followersCounter,
            )
        }
        .distinctUntilChangedLives()

    /**
     * For a given initialUser exactly one of the two filters lets its value through, so the merged
     * stream carries values from only one source.
     */
    private val connectionCounters: LiveData<ConnectionCounters> =
        merge(myConnectionCounters, userConnectionCounters)

    /**
     * Branches are checked top to bottom, so the own-user case wins regardless of relation.
     * Example: a PRIVATE user who is a Friend gets UserFriends and MutualFriends, while a PRIVATE
     * non-friend falls through to the empty list.
     */
    override val availableTabs: LiveData<List<ViewState.Tab>> = combineLatest(
        connectionCounters,
        userWithRelation,
    ) { counters, (user, relation) ->
        when {
            user.isOurOwnUser -> listOf(
                ViewState.Tab.MyFriends(count = counters.friendsCount),
                ViewState.Tab.MyFollowers(count = counters.followersCount),
                ViewState.Tab.MyFollowing(
                    count = counters.followingCount,
                    user = user
                ),
            )

            relation is UserRelation.Friend && user.type == UserType.PUBLIC -> listOf(
                ViewState.Tab.UserFriends(
                    count = counters.friendsCount,
                    user = user
                ),
                ViewState.Tab.UserFollowers(
                    count = counters.followersCount,
                    user = user
                ),
                ViewState.Tab.MutualFriends(
                    count = counters.mutualCount,
                    user = user
                ),
            )

            relation is UserRelation.Friend && user.type == UserType.PRIVATE -> listOf(
                ViewState.Tab.UserFriends(
                    count = counters.friendsCount,
                    user = user
                ),
                ViewState.Tab.MutualFriends(
                    count = counters.mutualCount,
                    user = user
                ),
            )
            // Only non-friends reach this branch: a public, non-blocked user shows followers and
            // mutual friends but no friends tab, and a blocked public user ends in the empty list.
            user.type == UserType.PUBLIC && relation !is UserRelation.Blocked -> listOf(
                ViewState.Tab.UserFollowers(
                    count = counters.followersCount,
                    user = user
                ),
                ViewState.Tab.MutualFriends(
                    count = counters.mutualCount,
                    user = user
                ),
            )
            else -> emptyList()
        }
    }

    /**
     * Written only by updateTabCount, and the value is passed through unchanged with no distinct
     * filtering, so repeating the same tab re-emits it.
     */
    private val _tabCountUpdated = MutableLiveData<ViewState.Tab>()
    override val tabCountUpdated: LiveData<ViewState.Tab> = _tabCountUpdated

    data class ConnectionCounters(
        val friendsCount: Int,
        val mutualCount: Int,
        val followingCount: Int,
        val followersCount: Int,
    )

    /**
     * Not an override, so callers reach it on this class directly rather than through the contract
     * interface.
     */
    fun updateTabCount(tab: ViewState.Tab) {
        _tabCountUpdated.value = tab
    }

    override fun tabSelected(tab: ViewState.Tab) {
        _selectedTab.value = tab
    }

    /**
     * Each click assigns a new Event even for the same destination; setValue must be called on the
     * main thread.
     */
    override fun requestsClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToRequests)
    }

    override fun backClicked() {
        _navigation.value = Event(ViewInstructions.NavigateBack)
    }

    override fun userClicked(userWithRelation: UserWithRelation) {
        _navigation.value = Event(ViewInstructions.NavigateToUserDetails(userWithRelation))
    }

    override fun addFriendsClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToAddFriends)
    }

    override fun inviteFriendsClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToShareProfileFragment)
    }

    class Factory(
        private val initialUser: User?,
        private val relationRepository: UserRelationRepository,
        private val followersRepository: FollowersRepository,
        private val profileRepository: UserProfileRepository,
        private val preferenceStorage: PreferenceStorage,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not inspected; the result is always a ConnectionsViewModel, so requesting
         * any other class makes the cast to T fail where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ConnectionsViewModel(
                initialUser = initialUser,
                relationRepository = relationRepository,
                followersRepository = followersRepository,
                profileRepository = profileRepository,
                preferenceStorage = preferenceStorage
            ) as T
        }
    }
}
