/*
 * Runs the select-friend screen with two repository actions. A refresh feeds the loading and
 * empty-list flags, and a cached-only read, optionally filtered by a query, feeds the shown list.
 * Search text reaches the cached read only through a Debounce, and failures from both actions
 * share one error stream.
 */
package com.rentetor.rentetor.ui.select_friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Debounce
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.toCompletable

class SelectFriendViewModel(
    friendsRepository: FriendsRepository,
    private val debounce: Debounce<String>
) : ViewModel(), SelectFriendContract.ViewModel {

    private val _navigation = MediatorLiveData<Event<SelectFriendContract.ViewInstructions>>()

    private val _error = MediatorLiveData<Event<Resource.Error>>()

    /**
     * Calls loadFriends with no arguments and keeps only each entry's user; its results drive
     * isSearchLoading and hasNoFriends, never the displayed list.
     */
    private val refreshFriendsListAction: ActionWithResult<Unit, List<User>> =
        ActionWithResult {
            friendsRepository.loadFriends().mapResourceData { list -> list.map { it.user } }
        }

    // Reads cached friends only; the argument is the search query (null for all)
    private val loadFriendOfflineAction: ActionWithResult<String?, List<User>> =
        ActionWithResult {
            friendsRepository.loadFriends(it, FetchStrategy.NEVER)
                .mapResourceData { list -> list.map { it.user } }
        }

    /**
     * Results with null data are skipped, so the list keeps its last shown value.
     */
    override val friends: LiveData<List<User>> =
        loadFriendOfflineAction.result.mapNotNull { it.data }

    override val isSearchLoading: LiveData<Boolean> =
        refreshFriendsListAction.result.mapLives { it is Resource.Loading }

    /**
     * True whenever the latest refresh result carries null or empty data.
     */
    override val hasNoFriends: LiveData<Boolean> =
        refreshFriendsListAction.result.mapLives { it.data.isNullOrEmpty() }

    override val navigation: LiveData<Event<SelectFriendContract.ViewInstructions>>
        get() = _navigation

    override val error: LiveData<Event<Resource.Error>>
        get() = _error

    init {
        // Both actions' results are merged and narrowed to failures, and each failure becomes a
        // new Event holding its error.
        _error.addSource(
            merge(
                refreshFriendsListAction.result.toCompletable(),
                loadFriendOfflineAction.result.toCompletable()
            ).filterFailure()
        ) {
            _error.value = Event(it.error)
        }
        // Each query that gets past the debounce re-runs the cached read with that query as its
        // filter.
        debounce.callback = { loadFriendOfflineAction.call(it) }

        // The friends list comes only from the cached read, so the unfiltered call below (null
        // query) is what fills it before any search.
        refreshFriendsListAction.call(Unit)
        loadFriendOfflineAction.call(null)
    }

    override fun searchSubmitted(query: String) {
        debounce.call(query)
    }

    override fun onFriendClicked(friend: User) {
        _navigation.value = Event(SelectFriendContract.ViewInstructions.FinishWithResult(friend))
    }

    override fun inviteFriendClicked() {
        _navigation.value =
            Event(SelectFriendContract.ViewInstructions.NavigateToShareProfile)
    }

    class Factory(
        private val friendsRepository: FriendsRepository,
        private val debounce: Debounce<String>
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Always builds SelectFriendViewModel whatever modelClass asks for, hence the
            // unchecked cast.
            @Suppress("UNCHECKED_CAST")
            return SelectFriendViewModel(
                friendsRepository,
                debounce
            ) as T
        }
    }
}
