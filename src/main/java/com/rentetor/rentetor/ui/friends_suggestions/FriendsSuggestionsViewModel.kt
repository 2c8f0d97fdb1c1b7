/*
 * Drives a screen of suggested users. It loads suggestions from the users repository and combines
 * them with a local list of users whose relation changed on this screen. It exposes the list,
 * loading flag, content state, per-row loading ids, errors and navigation events as LiveData.
 * Relation actions run through the delegate; a successful Add appends the user to the local list
 * and a successful DismissSuggestion removes them, so rows are kept or dropped without reloading.
 * Kotlin runs property initializers in declaration order, so any field read by a later field's
 * initializer must stay declared above it.
 */
package com.rentetor.rentetor.ui.friends_suggestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.*
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.friends_suggestions.FriendsSuggestionsContract.ContentState
import com.rentetor.rentetor.utils.TemporaryUserBackedList

class FriendsSuggestionsViewModel(
        usersRepository: UsersRepository,
        userRelationActionDelegate: UserRelationActionDelegate,
        userRelationRepository: UserRelationRepository
) : ViewModel(), FriendsSuggestionsContract.ViewModel {

    /**
     * Receives failures from both suggestion loading and relation actions; its sources are
     * attached once in the initializer of error.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()

    /**
     * Written by the click handlers; each instruction is wrapped in an Event.
     */
    private val _navigation: MediatorLiveData<Event<FriendsSuggestionsContract.ViewInstructions>> = MediatorLiveData()

    // The suggestions are loaded through an action, so that emitting on it again
    // (refresh) re-requests the suggested users.
    private val suggestionsAction = MutableLiveData(Unit)
    /**
     * switchMap drops the previous repository LiveData on each new action, so only the latest
     * request's result reaches observers.
     */
    private val suggestionsResult: LiveData<Resource<List<UserWithRelation>>> = suggestionsAction
            .switchMapLives { usersRepository.getSuggestedUsers() }

    // When user-relation changes (via action button), we want to maintain the suggestions list.
    private val _tempSuggestions = MutableLiveData<List<User>>(emptyList())
    /**
     * Re-applies the repository's current relations to every locally kept user whenever either
     * source changes, so a kept row shows its updated relation.
     */
    private val tempSuggestions: LiveData<List<UserWithRelation>> =
            combineLatest(_tempSuggestions, userRelationRepository.getUserRelations()) { items, relations ->
                items.map { it.with(relations) }
            }
    private val combinedSuggestions: LiveData<Resource<List<UserWithRelation>>> =
            TemporaryUserBackedList(tempSuggestions, suggestionsResult) { it.user.id }
                    .asLiveData()

    /**
     * mapNotNull skips resources without data, so the list keeps its last value instead of
     * emitting null.
     */
    override val suggestions: LiveData<List<UserWithRelation>> = combinedSuggestions
            .mapNotNull { it.data }

    /**
     * True only while the latest suggestions request is in the Loading state.
     */
    override val isSuggestionsLoading: LiveData<Boolean> = suggestionsResult.mapLives { it is Resource.Loading }

    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
    private val userRelationResult = userRelationAction
            .switchMapLives { userRelationActionDelegate.run(it) }
            .doOnNext { (request, result) ->
                if (result !is Resource.Success) return@doOnNext

                // Only successful responses reach here, e.g. a successful Add for user 7 appends
                // user 7 to the local list.
                when (request.action) {
                    UserItemRelationButton.Action.Add -> {
                        // Add user to list
                        _tempSuggestions.value = _tempSuggestions.value?.plus(request.userWithRelation.user)
                    }
                    UserItemRelationButton.Action.DismissSuggestion -> {
                        // Remove user from list
                        _tempSuggestions.value = _tempSuggestions.value!!
                                .toMutableList()
                                .apply { removeAll { it.id == request.userWithRelation.user.id } }
                    }
                    else -> { /* no-op */
                    }
                }
            }

    override val userActionLoadingUserId = MediatorLiveData<UserRelationActionDelegate.Response>()
            .apply {
                addSource(userRelationResult) {
                    // Passes on every response except DismissSuggestion, which
                    // secondaryUserActionLoadingUserId handles instead.
                    if (it.request.action !is UserItemRelationButton.Action.DismissSuggestion) {
                        value = it
                    }
                }
            }
            .mapLives {
                // Example: Add on user 7 emits 7 while Loading, then null once the result is
                // Success or Error.
                if (it.result is Resource.Loading) it.request.userWithRelation.user.id
                else null
            }

    override val secondaryUserActionLoadingUserId = MediatorLiveData<UserRelationActionDelegate.Response>()
            .apply {
                addSource(userRelationResult) {
                    // Passes on only DismissSuggestion responses, the action tracked as the
                    // secondary button.
                    if (it.request.action is UserItemRelationButton.Action.DismissSuggestion) {
                        value = it
                    }
                }
            }
            .mapLives {
                if (it.result is Resource.Loading) it.request.userWithRelation.user.id
                else null
            }

    override val contentState = combineLatest(suggestions, isSuggestionsLoading) { a, b ->
        when {
            // The three cases cover every combination of an empty or non-empty list and the
            // loading flag.
            a.isNotEmpty() -> ContentState.PRESENT
            a.isEmpty() && b -> ContentState.LOADING
            a.isEmpty() && !b -> ContentState.EMPTY
            else -> throw IllegalStateException()
        }
    }

    override val error: LiveData<Event<Resource.Error>> = _error.apply {
        val errors = merge(
                suggestionsResult.toCompletable().filterFailure(),
                userRelationResult
                        .mapLives { it.result }
                        .filterFailure()
        )
        // Each failure becomes a new Event.
        addSource(errors) { result ->
            value = Event(result.error)
        }
    }

    override val navigation: LiveData<Event<FriendsSuggestionsContract.ViewInstructions>> = _navigation

    override fun userClicked(suggestedUser: UserWithRelation) {
        _navigation.value = Event(FriendsSuggestionsContract.ViewInstructions.NavigateToUserDetails(suggestedUser))
    }

    override fun userActionClicked(
            action: UserItemRelationButton.Action,
            userWithRelation: UserWithRelation
    ) {
        // Ignores the click while any action is still loading on either button, and for the user's
        // own entry, so at most one relation request runs at a time from this screen.
        if (userActionLoadingUserId.value == null &&
                secondaryUserActionLoadingUserId.value == null &&
                !userWithRelation.user.isOurOwnUser
        ) {

            userRelationAction.value = UserRelationActionDelegate.Request(
                    action = action,
                    userWithRelation = userWithRelation
            )
        }
    }

    override fun refreshClicked() {
        // Setting the value again emits even though it is the same Unit, which re-runs the
        // switchMap and requests suggestions anew.
        suggestionsAction.value = Unit
    }

    override fun searchClicked() {
        _navigation.value = Event(FriendsSuggestionsContract.ViewInstructions.NavigateToSearch)
    }

    override fun backClicked() {
        _navigation.value = Event(FriendsSuggestionsContract.ViewInstructions.NavigateBack)
    }

    class Factory(
            private val usersRepository: UsersRepository,
            private val userRelationActionDelegate: UserRelationActionDelegate,
            private val userRelationRepository: UserRelationRepository
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this factory returns a FriendsSuggestionsViewModel
         * whatever modelClass is passed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return FriendsSuggestionsViewModel(
                    usersRepository,
                    userRelationActionDelegate,
                    userRelationRepository
            ) as T
        }
    }

}
