/*
 * Drives a mutual-friends screen for one user: it loads that user's mutual friends, merges them
 * with the current relations, and exposes the list plus a panel of suggested users. Relation
 * button clicks become requests that run through UserRelationActionDelegate. Each response is
 * split into two streams by action type, each of which reports which user is loading. Failed
 * responses are sent to the error stream. Navigation is exposed the same way, as Event objects
 * written by the click handlers.
 */
package com.rentetor.rentetor.ui.mutual_friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.combineLatestTogether
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.mutual_friends.FriendsMutualListContract.ViewInstructions
import com.rentetor.rentetor.ui.mutual_friends.FriendsMutualListContract.ViewState.MutualFriendsState
import com.rentetor.rentetor.ui.mutual_friends.FriendsMutualListContract.ViewState.SuggestionsView
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper

/**
 * Built through Factory with the same dependencies, and initialUser fixes whose mutual friends
 * this instance loads.
 */
class FriendsMutualListViewModel constructor(
    private val appExecutors: AppExecutors,
    private val initialUser: User,
    private val friendsRepository: FriendsRepository,
    private val friendRequestsRepository: FriendRequestsRepository,
    private val usersRepository: UsersRepository,
    userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val resourceProvider: ResourceProvider
) : ViewModel(), FriendsMutualListContract.ViewModel {

    /**
     * These writable mediators stay private and are exposed read-only just below; _error gets its
     * only source in init.
     */
    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    private val _error = MediatorLiveData<Event<Resource.Error>>()

    override val error: LiveData<Event<Resource.Error>> = _error
    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    /**
     * Seeded with initialUser.id, so loading starts once the chain is observed. retry writes the
     * same id again, which emits it anew and asks switchMapLives for a fresh repository source.
     */
    private val mutualFriendsListAction: MutableLiveData<Long> = MutableLiveData(initialUser.id)
    private val mutualFriendsListResult: LiveData<Resource<List<User>>> =
        mutualFriendsListAction.switchMapLives {
            friendsRepository.getMutualFriendsList(it)
        }

    /**
     * Requested once per ViewModel, and no method here reloads it.
     */
    private val suggestionsResult = usersRepository.getSuggestedUsers()
    /**
     * mapNotNull drops emissions without data, so a Loading with null data leaves the last list in
     * place.
     */
    private val suggestionsData: LiveData<List<UserWithRelation>> = suggestionsResult.mapNotNull { it.data }
    override val suggestions: LiveData<List<UserWithRelation>> = suggestionsData
    override val suggestionsActiveView: LiveData<SuggestionsView> =
        suggestionsResult.mapLives {
            val data = it.data
            // Non-empty data gives CAROUSEL even while still Loading. Null or empty data while
            // Loading gives LOADING. The third branch is already covered by the first two, so the
            // else case is a finished state with null or empty data, for example a Success with an
            // empty list, which gives EMPTY.
            when {
                data != null && data.isNotEmpty() ->
                    SuggestionsView.CAROUSEL
                (data == null || data.isEmpty()) && it is Resource.Loading ->
                    SuggestionsView.LOADING
                (data != null && data.isNotEmpty()) || it is Resource.Loading ->
                    throw IllegalStateException()
                else ->
                    SuggestionsView.EMPTY
            }
        }

    /**
     * Each value is one button press; switchMapLives drops the previous delegate run when a newer
     * request arrives.
     */
    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()

    private val userRelationResult: LiveData<UserRelationActionDelegate.Response> =
        userRelationAction.switchMapLives { userRelationActionDelegate.run(it) }

    // Relation actions other than dismissing a suggestion
    private val userActionResults = MediatorLiveData<UserRelationActionDelegate.Response>().apply {
        // This mediator and the one below observe the same responses and split them by action
        // type, so dismissal spinners and other action spinners are tracked apart.
        addSource(userRelationResult) { response ->
            if (response.request.action !is UserItemRelationButton.Action.DismissSuggestion)
                value = response
        }
    }

    override val userActionLoadingUserId: LiveData<Long?> =
        userActionResults.mapLives {
            // For example, following user 7 emits 7 while the response is Loading, then null once
            // it becomes Success or Failure.
            if (it.result is Resource.Loading) it.request.userWithRelation.user.id else null
        }

    // Only dismiss-suggestion actions
    private val dismissSuggestionResults = MediatorLiveData<UserRelationActionDelegate.Response>().apply {
        addSource(userRelationResult) { response ->
            if (response.request.action is UserItemRelationButton.Action.DismissSuggestion)
                value = response
        }
    }

    override val dismissSuggestionActionLoadingUserId: LiveData<Long?> =
        dismissSuggestionResults.mapLives {
            if (it.result is Resource.Loading) it.request.userWithRelation.user.id else null
        }

    /**
     * A change in either the mutual list or the relations rebuilds the state; Loading and Failure
     * map straight to their states.
     */
    override val mutualFriendsState: LiveData<MutualFriendsState> =
        combineLatestTogether(
            mutualFriendsListResult,
            userRelationRepository.getUserRelations()
        ).switchMapLives { (resource, relations) ->
            when (resource) {
                is Resource.Loading -> liveDataOf<MutualFriendsState>(MutualFriendsState.Loading)
                is Resource.Success -> {
                    // Merging with relations runs on the diskIO executor, so the result must go
                    // through postValue. Until it lands, this fresh LiveData holds no value.
                    MutableLiveData<MutualFriendsState>().apply {
                        appExecutors.diskIO().execute {
                            val list = resource.data.map { it.with(relations) }
                            postValue(MutualFriendsState.Result(list))
                        }
                    }
                }
                is Resource.Failure -> liveDataOf<MutualFriendsState>(MutualFriendsState.Error(resource.error))
            }
        }

    /**
     * Only relation-action failures reach _error; a failed mutual-friends load shows as
     * MutualFriendsState.Error instead.
     */
    init {
        _error.addSource(
            userRelationResult
                .mapLives { it.result }
                .filterFailure()
        ) {
            _error.value = Event(it.error)
        }
    }

    override fun onBackClicked() {
        _navigation.value = Event(ViewInstructions.NavigateBack)
    }

    override fun userClicked(userWithRelation: UserWithRelation) {
        _navigation.value = Event(ViewInstructions.NavigateToUserDetails(userWithRelation))
    }

    /**
     * While either loading id is non-null, for example 7 during a follow, every click on any row
     * is dropped until that response leaves Loading.
     */
    override fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
        // Ignore clicks while another action is running or on our own user
        if (userActionLoadingUserId.value == null
            && dismissSuggestionActionLoadingUserId.value == null
            && !userWithRelation.user.isOurOwnUser
        ) {
            userRelationAction.value = UserRelationActionDelegate.Request(action, userWithRelation)
        }
    }

    override fun suggestionsInviteClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToShareProfile)
    }

    override fun viewAllSuggestionsClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToSuggestions)
    }

    /**
     * Re-runs only the mutual-friends load; suggestions and relations are left alone.
     */
    override fun retry() {
        mutualFriendsListAction.value = initialUser.id
    }

    class Factory(
        private val appExecutors: AppExecutors,
        private val initialUser: User,
        private val friendsRepository: FriendsRepository,
        private val friendRequestsRepository: FriendRequestsRepository,
        private val usersRepository: UsersRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate,
        private val userRelationRepository: UserRelationRepository,
        private val externalInviteIntentHelper: ExternalInviteIntentHelper,
        private val resourceProvider: ResourceProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * create ignores modelClass and always builds this ViewModel, so the cast to T is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FriendsMutualListViewModel(
                appExecutors,
                initialUser,
                friendsRepository,
                friendRequestsRepository,
                usersRepository,
                userRelationActionDelegate,
                userRelationRepository,
                externalInviteIntentHelper,
                resourceProvider
            ) as T
    }

}
