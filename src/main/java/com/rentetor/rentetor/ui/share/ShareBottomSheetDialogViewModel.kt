/*
 * Backs a share sheet where the user searches friends, picks some, optionally types a comment and
 * sends a place to each picked friend through chat. The search text drives a friend lookup whose
 * Resource feeds the friend list, the loading flag and the content state. A separate unfiltered
 * friend stream turns the selected ids into users, so picks survive a narrowing search. A send
 * click flows through shareAction to chat rooms and place messages, and failures from search, send
 * and the first friend load all end up in the error stream.
 */
package com.rentetor.rentetor.ui.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.firstResult
import com.rentetor.rentetor.extensions.launch
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.onEachResourceFailure
import com.rentetor.rentetor.extensions.onEachResourceSuccess
import com.rentetor.rentetor.extensions.shareHere
import com.rentetor.rentetor.extensions.value
import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogContract.ContentState
import com.rentetor.rentetor.ui.share.ShareBottomSheetDialogContract.ViewInstruction
import com.rentetor.rentetor.utils.AnalyticsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import com.rentetor.rentetor.ui.share.shareViaSocialClicked as shareViaSocialClickedExternally
import com.rentetor.rentetor.ui.share.shareResult as shareResultDismiss

class ShareBottomSheetDialogViewModel(
    internal val place: Place,
    internal val userProfileRepository: UserProfileRepository,
    internal val friendsRepository: FriendsRepository,
    private val chatRepository: ChatRepository,
    internal val analyticsHelper: AnalyticsHelper,
) : ViewModel(), ShareBottomSheetDialogContract.ViewModel {

    /**
     * No replay, so an error emitted while nothing observes the LiveData is dropped rather than
     * queued.
     */
    private val _error = MutableSharedFlow<Resource.Error>()
    override val error: LiveData<Event<Resource.Error?>> = _error.mapLatest { error -> Event(error) }.asLiveData()

    /**
     * Also replay-free: each navigation emission reaches only the collector active at that moment.
     */
    internal val _navigation = MutableSharedFlow<ViewInstruction>()
    override val navigation: LiveData<Event<ViewInstruction>> =
        _navigation.mapLatest { instruction -> Event(instruction) }.asLiveData()

    private val _searchQueryString = MutableStateFlow("")
    override val searchQueryString: LiveData<String> = _searchQueryString.asLiveData()

    /**
     * The predicate passes only non-empty text, and flatMapLatest cancels the previous lookup when
     * a newer query arrives; the initial empty query still starts a lookup with an empty search
     * string.
     */
    private val loadFriendsResult: SharedFlow<Resource<List<User>>> = _searchQueryString
        .conditionalDebounce(500L) { query -> query.isNotEmpty() }
        .flatMapLatest { query ->
            friendsRepository.loadFriendsFlow(
                searchQuery = query,
                fetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL,
            )
        }
        .mapResourceData { friendList -> friendList.map { friend -> friend.user } }
        .shareHere(this)

    /**
     * Resources whose data is null are skipped, so the list keeps its last value instead of
     * blanking while data is absent.
     */
    private val loadFriendsData: SharedFlow<List<User>> = loadFriendsResult
        .mapNotNull { resource -> resource.data }
        .shareHere(this)

    override val friends: LiveData<List<User>> = loadFriendsData.asLiveData()

    /**
     * Independent of the search text, so a selected friend still resolves to a user after a search
     * hides them.
     */
    private val allFriendsData: SharedFlow<List<UserWithRelation.Friend>> = friendsRepository
        .loadFriendsFlow(
            searchQuery = null,
            fetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL,
        )
        .mapNotNull { resource -> resource.data }
        .shareHere(this)

    private val _selectedFriendsIds = MutableStateFlow(emptySet<Long>())

    /**
     * Emits only once both sources have emitted; e.g. ids {3, 7} against friends with users 3 and
     * 5 give [user 3], since id 7 matches nothing, and the result keeps allFriends' order.
     */
    private val _selectedFriends: SharedFlow<List<User>> = combine(
        flow = _selectedFriendsIds,
        flow2 = allFriendsData,
        transform = { selectedIds, allFriends ->
            allFriends
                .map { friend -> friend.user }
                .filter { user -> user.id in selectedIds }
        },
    )
        .flowOn(Dispatchers.Default)
        .shareHere(this)

    override val selectedFriends: LiveData<List<User>> = _selectedFriends.asLiveData()

    /**
     * True only for Resource.Loading; Success and Error both read as not loading.
     */
    private val _isLoadingFriends: Flow<Boolean> = loadFriendsResult.mapLatest { resource -> resource is Resource.Loading }

    override val isLoadingFriends: LiveData<Boolean> = _isLoadingFriends.asLiveData()

    private val shareAction = MutableSharedFlow<Unit>()

    /**
     * transformLatest cancels a send still in flight when another shareAction arrives.
     */
    private val shareResult: SharedFlow<Resource<Unit>> = shareAction
        .transformLatest<Unit, Resource<Unit>> {
            emit(Resource.Loading(null))
            // Runs only after a send click, so the later-declared _comment is initialised by the
            // time it is read; a Failure here skips sending any message.
            when (val chatRoomsResult = chatRepository.getOrCreateChatRooms(_selectedFriends.value)) {
                is ResultKt.Success -> {
                    // The sent message is the comment text at send time, and the send result is
                    // emitted as this flow's final Resource.
                    chatRoomsResult.value
                        .map { chatRoom -> chatRoom.id }
                        .let { chatRoomIds ->
                            chatRepository.sendPlaceChatMessages(
                                chatRoomIds = chatRoomIds,
                                place = place,
                                message = _comment.value,
                            )
                        }
                        .also { result -> emit(result.toResource()) }
                }
                is ResultKt.Failure -> emit(chatRoomsResult.toResource())
            }
        }
        .onEachResourceSuccess {
            // The recommendation counter and dismissal run only after a successful send, never on Loading or
            // failure.
            shareResultDismiss()
        }
        .shareHere(this)

    /**
     * True from the Loading emitted at the start of a send until its Success or Error arrives.
     */
    override val isLoadingShareAction: LiveData<Boolean> =
        shareResult.mapLatest { resource -> resource is Resource.Loading }.asLiveData()

    /**
     * Any non-empty text counts as searching, including a single space.
     */
    private val _isSearching: Flow<Boolean> = _searchQueryString.mapLatest { query -> query.isNotEmpty() }

    override val isSearching: LiveData<Boolean> = _isSearching.asLiveData()

    private val _comment = MutableStateFlow("")

    override val comment: LiveData<String> = _comment.asLiveData()

    override val isCommenting: LiveData<Boolean> = _comment.mapLatest { text -> text.isNotEmpty() }
        .asLiveData()

    /**
     * Waits for a first friend list; e.g. query "" with an empty list gives true, but only after
     * 300 ms without further changes.
     */
    private val _isNotSearchingAndEmpty: Flow<Boolean> = combine(_isSearching, loadFriendsData) { searching, friendList ->
        !searching && friendList.isEmpty()
    }
        .debounce(300L)

    override val isNotSearchingAndEmpty: LiveData<Boolean> = _isNotSearchingAndEmpty.asLiveData()

    /**
     * Active once at least one selected id resolves to a user in the unfiltered friend list.
     */
    override val isSendActive: LiveData<Boolean> = _selectedFriends.mapLatest { users -> users.isNotEmpty() }.asLiveData()

    private val _isShowingCommentInput = MutableStateFlow(false)

    override val isShowingCommentInput: LiveData<Boolean> = _isShowingCommentInput.asLiveData()

    /**
     * Depends on the unfiltered list, so a search with no matches does not hide the input.
     */
    override val isShowingTypeMessageInput: LiveData<Boolean> = allFriendsData.mapLatest { allFriends -> allFriends.isNotEmpty() }
        .asLiveData()

    /**
     * Emits only after all three sources have emitted at least once.
     */
    override val contentState: LiveData<ContentState> = combine(
        _isNotSearchingAndEmpty,
        loadFriendsData,
        _isLoadingFriends,
    ) { notSearchingAndEmpty, friendList, loading ->
        when {
            // The empty state takes precedence over loading; e.g. query "" with an empty list
            // gives EMPTY even while a load runs.
            notSearchingAndEmpty -> ContentState.EMPTY
            // With query "ab", an empty list and loading true gives LOADING; once loading turns
            // false the next branch gives PRESENT.
            friendList.isEmpty() && loading -> ContentState.LOADING
            friendList.isEmpty() -> ContentState.PRESENT
            else -> ContentState.PRESENT
        }
    }
        .asLiveData()

    init {
        // Report a failed initial load of the friends list.
        viewModelScope.launch {
            // A separate unfiltered lookup whose first result is checked once, only to report its
            // failure.
            val result = friendsRepository.loadFriendsFlow(
                searchQuery = null,
                fetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL,
            )
                .firstResult()
            if (result is ResultKt.Failure) {
                _error.emit(result.error)
            }
        }

        // This collection also keeps shareResult subscribed to shareAction, so send clicks are
        // consumed for the ViewModel's lifetime.
        merge(loadFriendsResult, shareResult)
            .onEachResourceFailure { failure -> _error.emit(failure.error) }
            .launchIn(viewModelScope)
    }

    override fun selectFriendClicked(user: User) {
        // Toggles membership: a second click on the same user removes them.
        if (_selectedFriendsIds.value.contains(user.id)) {
            // The operator builds a new set and assigns it, so the StateFlow sees a changed value
            // and emits.
            _selectedFriendsIds.value -= user.id
        } else {
            _selectedFriendsIds.value += user.id
        }
    }

    override fun searchChanged(query: String) {
        // StateFlow ignores a value equal to the current one, so the same text twice starts no new
        // lookup.
        _searchQueryString.value = query
    }

    override fun commentChanged(comment: String) {
        _comment.value = comment
    }

    override fun emptyStateClicked() {
        launch {
            // Suspends until the navigation event is handed to current collectors.
            _navigation.emit(ViewInstruction.NavigateToShareProfile)
        }
    }

    override fun sendClicked() {
        launch {
            // Reads the LiveData's current value; null, as before any emission, counts as
            // inactive, so nothing is sent.
            if (isSendActive.value == true) {
                shareAction.emit(Unit)
            }
        }
    }

    override fun shareViaSocialClicked() {
        launch {
            shareViaSocialClickedExternally()
        }
    }

    override fun commentInputClosed() {
        // Only flips the flag; the comment text is kept.
        _isShowingCommentInput.value = false
    }

    override fun commentInputOpened() {
        _isShowingCommentInput.value = true
    }

    /**
     * Passes its arguments straight to the ViewModel constructor.
     */
    class Factory(
        private val place: Place,
        private val userProfileRepository: UserProfileRepository,
        private val friendsRepository: FriendsRepository,
        private val chatRepository: ChatRepository,
        private val analyticsHelper: AnalyticsHelper,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The ViewModel is built whatever modelClass is requested; the cast to T is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ShareBottomSheetDialogViewModel(
            place = place,
            userProfileRepository = userProfileRepository,
            friendsRepository = friendsRepository,
            chatRepository = chatRepository,
            analyticsHelper = analyticsHelper,
        ) as T
    }
}
