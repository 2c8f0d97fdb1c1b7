/*
 * Backs the post details screen: it exposes the post, its paged comments, loaded replies, comment
 * translations, mention suggestions and loading flags as LiveData, and turns user actions into
 * repository calls or one-shot navigation events. Most actions follow one pattern: a
 * MutableLiveData or ActionWithResult trigger feeds a chain that calls a repository, and the
 * result feeds loading flags and the shared error stream. Shared mutable state (comment input,
 * reply target, loaded replies per comment, hidden translations, focus ids) lives in private
 * MutableLiveData fields that both handlers and chains read and write. The init block wires
 * failures into the error stream and navigation sources, and it must run after every chain it
 * references is built.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.snakydesign.livedataextensions.*
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.CancelableRequest
import com.rentetor.rentetor.core.CancelableRequestResponse
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelineEventTranslationComment
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.conditionalDebounce
import com.rentetor.rentetor.extensions.doOnError
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui._utils.MentionsTokenizer
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState
import com.rentetor.rentetor.utils.Constants
import timber.log.Timber

/**
 * The post itself is read from the repository, starting from the event passed in. Comment input,
 * mention lookups and reply threading share one text field, and the field's value decides whether
 * a send posts a new comment or a reply.
 */
class PostDetailsViewModel constructor(
    private val initialEvent: TimelineEvent,
    startWithCommentInputVisible: Boolean,
    focusedComment: TimelinePostComment?,
    focusedCommentReply: TimelineCommentReply?,
    timelineEventsRepository: TimelineEventsRepository,
    placesRepository: PlacesRepository,
    userProfileRepository: UserProfileRepository,
    userRelationRepository: UserRelationRepository,
    usersRepository: UsersRepository,
    private val mentionsTokenizer: MentionsTokenizer
) : ViewModel(), PostDetailsContract.ViewModel {

    /**
     * Holds the constructor arguments so the ViewModel can be created through ViewModelProvider
     * with its dependencies.
     */
    class Factory(
        private val initialEvent: TimelineEvent,
        private val startWithCommentInputVisible: Boolean,
        private val focusedComment: TimelinePostComment?,
        private val focusedCommentReply: TimelineCommentReply?,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val placesRepository: PlacesRepository,
        private val userProfileRepository: UserProfileRepository,
        private val userRelationRepository: UserRelationRepository,
        private val usersRepository: UsersRepository,
        private val mentionsTokenizer: MentionsTokenizer
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not checked: the result is always a PostDetailsViewModel cast to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PostDetailsViewModel(
                initialEvent,
                startWithCommentInputVisible,
                focusedComment,
                focusedCommentReply,
                timelineEventsRepository,
                placesRepository,
                userProfileRepository,
                userRelationRepository,
                usersRepository,
                mentionsTokenizer
            ) as T
        }
    }

    /**
     * Carries the like count computed by likeClicked before the request is made, for example 10
     * likes becomes 11 on like and 9 on unlike.
     */
    data class LikeRequest(val eventId: String, val newLikeCount: Int)

    override val error: LiveData<Event<Resource.Error>> get() = _error
    /**
     * A MediatorLiveData, so the sources added in init are observed only while this stream has an
     * active observer.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()

    override val navigation: LiveData<Event<PostDetailsContract.ViewInstructions>> get() = _navigation
    /**
     * Receives events from handlers, from the not-found case of the post lookup and from the
     * sources added in init.
     */
    private val _navigation = MediatorLiveData<Event<PostDetailsContract.ViewInstructions>>()

    /**
     * Keeps watching the database, so later local changes to this post, such as like counts, flow
     * into event.
     */
    private val experienceResult = timelineEventsRepository
        .getEventById(initialEvent.eventId, keepObservingDatabase = true)
        .doOnError {
            // A post that no longer exists on the server closes the screen instead of showing an
            // error.
            if (it.error.type == ApiErrorType.NO_RESOURCE_FOR_GIVEN_ID) {
                _navigation.value = Event(PostDetailsContract.ViewInstructions.NavigateBack)
            }
        }

    /**
     * Emits initialEvent first, so the UI has data before the lookup returns.
     */
    override val event: LiveData<TimelineEvent> = experienceResult
        .mapNotNull(EventOfResource)
        .startWith(initialEvent)

    /**
     * Holds the sanitized text and cursor position. It starts empty with the cursor at 0 and is
     * reset to that state after a send or when a reply is closed.
     */
    private val _commentInput: MutableLiveData<PostDetailsContract.ViewState.TextInput> =
        MutableLiveData(PostDetailsContract.ViewState.TextInput("", 0))
    override val commentInput: LiveData<PostDetailsContract.ViewState.TextInput> get() = _commentInput

    /**
     * Running carries the query text after the mention symbol. Cancelled is posted whenever
     * suggestions should disappear.
     */
    private val getMentionSuggestionsAction = MutableLiveData<CancelableRequest<String>>()
    /**
     * Running requests go through conditionalDebounce with a 500 ms delay and IsRunningRequest
     * before reaching the repository. Cancelled becomes a single Cancelled response without a
     * network call. The suggestion lookup is scoped to this post's event id.
     */
    private val getMentionSuggestionsResult: LiveData<CancelableRequestResponse<String, Resource<List<MentionSuggestionUser>>>> =
        getMentionSuggestionsAction
            .conditionalDebounce(500, IsRunningRequest)
            .switchMapLives { request ->
                when (request) {
                    is CancelableRequest.Running -> usersRepository
                        .getMentionSuggestions(request.request, initialEvent.eventId)
                        .mapLives { suggestions ->
                            MentionSuggestionsResponse(request)(suggestions)
                        }
                    is CancelableRequest.Cancelled -> liveDataOf(
                        CancelableRequestResponse.Cancelled()
                    )
                }
            }

    /**
     * Starts Hidden, and distinctUntilChanged keeps repeated equal states from re-rendering the
     * suggestion list.
     */
    override val mentionSuggestionsState: LiveData<MentionSuggestionsState> =
        getMentionSuggestionsResult
            .mapLives(MentionSuggestionsStateMapper)
            .startWith(MentionSuggestionsState.Hidden)
            .distinctUntilChangedLives()

    /**
     * FetchStrategy.IF_LOCAL_IS_NULL is passed, so the avatar comes from the local profile when
     * one exists.
     */
    private val userProfileResult = userProfileRepository
        .loadUserProfile(true, FetchStrategy.IF_LOCAL_IS_NULL)

    override val userAvatar: LiveData<String?> =
        userProfileResult.mapLives(UserAvatarSelector)

    /**
     * Add and remove are separate actions. tryOutClicked picks between them from the place's
     * reminder status.
     */
    private val addTryoutAction = ActionWithResult(AddTryoutReminder(placesRepository))
    private val removeTryoutAction = ActionWithResult(RemoveTryoutAction(placesRepository))
    /**
     * Merges the results of both actions, so one loading flag covers adding and removing a tryout.
     */
    override val isTryoutLoading: LiveData<Boolean> = merge(
        addTryoutAction.result,
        removeTryoutAction.result
    ).mapLives(IsTryoutLoading)

    /**
     * The focused comment's id is passed so the paged list puts that comment first.
     */
    private val commentsPagedListing = timelineEventsRepository
        .getPagedPostComments(initialEvent.eventId, commentIdOrderedToTheTop = focusedComment?.id)
    override val comments: LiveData<PagedList<TimelinePostComment>>
        get() = commentsPagedListing.pagedList
    override val commentsNetworkState: LiveData<Resource<Unit>>
        get() = commentsPagedListing.networkState
    override val areCommentsRefreshing: LiveData<Boolean> =
        commentsPagedListing.refreshState.mapLives(AreCommentsRefreshing)

    /**
     * Deletes the whole post. It runs only from deletePostConfirmed, after the confirmation
     * dialog.
     */
    private val deleteEventAction = ActionWithResult<Unit, Unit> {
        timelineEventsRepository.deleteEvent(initialEvent.eventId)
    }

    private val addLikeAction = ActionWithResult(LikeAction(timelineEventsRepository))
    private val removeLikeAction = ActionWithResult(RemoveLikeAction(timelineEventsRepository))
    /**
     * Like isTryoutLoading, this merges both directions into one flag. likeClicked checks it to
     * ignore taps while a request is in flight.
     */
    override val isLikeLoading: LiveData<Boolean> = merge(
        addLikeAction.result,
        removeLikeAction.result
    ).mapLives(IsLikeLoading)

    /**
     * A non-null value means the next send posts a reply to this comment instead of a new
     * top-level comment.
     */
    private val _replyingToThread = MutableLiveData<TimelinePostComment?>(null)
    override val replyingToThread: LiveData<TimelinePostComment?> get() = _replyingToThread

    /**
     * Posting Unit triggers a send. The text is not carried here; it is taken from commentInput
     * when the trigger fires.
     */
    private val sendCommentAction = MutableLiveData<Unit>()
    /**
     * withLatestFrom reads the comment text current at tap time, so edits after the tap do not
     * change what is sent.
     */
    private val sendCommentResult = sendCommentAction
        .withLatestFrom(commentInput)
        .switchMapLives { (_, commentInput) ->
            timelineEventsRepository.sendComment(
                eventId = initialEvent.eventId,
                placeId = initialEvent.place.id,
                comment = commentInput.text
            )
        }
        .doAfterNext {
            // Only success clears the input, so on failure the typed text stays for a retry.
            if (it is Resource.Success) {
                _commentInput.value = PostDetailsContract.ViewState.TextInput("", 0)
                _navigation.value = Event(PostDetailsContract.ViewInstructions.HideKeyboard)
            }
        }

    private val sendCommentReplyAction = MutableLiveData<Unit>()
    /**
     * Needs both the current text and a non-null reply target. filterNotNull keeps the last
     * non-null target even after it is reset to null.
     */
    private val sendCommentReplyResult: LiveData<Resource<TimelineCommentReply>> =
        sendCommentReplyAction
            .withLatestFrom(commentInput, _replyingToThread.filterNotNull())
            .switchMapLives(SendCommentReplyAction(timelineEventsRepository))
            .doOnSuccess {
                // On success the input and keyboard are reset and reply mode ends, the same as a
                // plain comment send.
                _commentInput.value = PostDetailsContract.ViewState.TextInput("", 0)
                _navigation.value = Event(PostDetailsContract.ViewInstructions.HideKeyboard)
                _replyingToThread.value = null
                // The new reply is placed in front of the replies already loaded for its parent
                // comment. If that comment had none, it gets a list holding just the new reply.
                val replies = (_loadedRepliesForComment.value?.get(it.data.subEventId) ?: listOf())
                    .let { loadedReplies -> listOf(it.data) + loadedReplies }
                // If the map value were null, plus is skipped and the map stays null.
                _loadedRepliesForComment.value =
                    _loadedRepliesForComment.value?.plus(it.data.subEventId to replies)
            }

    private val deleteCommentAction = MutableLiveData<String>()
    /**
     * Each new comment id switches the chain to a new delete request.
     */
    private val deleteCommentResult: LiveData<Resource<Unit>> = deleteCommentAction
        .switchMapLives { commentId ->
            timelineEventsRepository.deleteComment(initialEvent.eventId, commentId)
        }

    /**
     * startWith(false) on both branches lets combineLatest emit before either send happens. The
     * flag is then true while a comment or a reply is being sent.
     */
    override val isSendingCommentLoading: LiveData<Boolean> =
        sendCommentResult.mapLives(IsSendingUnitLoading)
            .startWith(false)
            .combineLatest(
                sendCommentReplyResult.mapLives(IsSendingReplyLoading)
                    .startWith(false),
                OrBooleans
            )
    /**
     * deleteCommentConfirmed checks this flag to ignore a second confirmation while a delete runs.
     */
    override val isDeletingCommentLoading: LiveData<Boolean> =
        deleteCommentResult.mapLives(IsDeletingCommentLoading)

    private val navigateToUserDetailsAction = MutableLiveData<User>()
    /**
     * Looks up the relation for the tapped user. The result is turned into a navigation event in
     * init.
     */
    private val navigateToUserDetailsResult: LiveData<UserWithRelation> =
        navigateToUserDetailsAction.switchMapLives(UserWithRelationLookup(userRelationRepository))

    private val commentTranslationAction = MutableLiveData<String>()
    /**
     * Each comment id posted by translateComment switches to a new translation request.
     */
    private val commentTranslationResult = commentTranslationAction
        .switchMapLives(CommentTranslationResult(timelineEventsRepository))

    // translations received so far, keyed by comment id
    private val commentTranslationsData: LiveData<Map<String, TimelineEventTranslationComment>> =
        commentTranslationResult
            .mapNotNull { if (it is Resource.Success) it.data else null }
            .scan(mapOf<String, TimelineEventTranslationComment>()) { translations, translation ->
                translations + translation
            }
            .startWith(mapOf())

    /**
     * Ids of comments whose translation the user hid. The fetched translation stays in
     * commentTranslationsData, so showing it again needs no new request.
     */
    private val hiddenTranslations = MutableLiveData<Set<String>>(setOf())

    /**
     * Re-emits when either a new translation arrives or the hidden set changes. For example, with
     * translations for "a" and "b" and "b" hidden, only "a" is exposed.
     */
    override val commentTranslations: LiveData<Map<String, TimelineEventTranslationComment>> =
        commentTranslationsData.combineLatest(hiddenTranslations) { translations, hidden ->
            translations.filterKeys { commentId -> commentId !in hidden }
        }
    /**
     * Pairs each translation result with the comment id last requested, which is what
     * CommentTranslationLoadingId receives.
     */
    override val commentTranslationLoadingId: LiveData<String?> =
        commentTranslationResult.withLatestFrom(commentTranslationAction) { result, commentId ->
            CommentTranslationLoadingId(result, commentId)
        }

    private val blockUserAction = MutableLiveData<User>()
    /**
     * Blocking only reports failures, through the error stream in init.
     */
    private val blockUserResult: LiveData<Resource<Unit>> = blockUserAction
        .switchMapLives(BlockUserResult(usersRepository))

    /**
     * When the screen opens on a specific reply, that reply is seeded as the only loaded reply of
     * its parent comment, keyed by the reply's subEventId.
     */
    private val _loadedRepliesForComment =
        MutableLiveData<Map<String, List<TimelineCommentReply>>>(
            if (focusedCommentReply == null) mapOf()
            else mapOf(focusedCommentReply.subEventId to listOf(focusedCommentReply))
        )
    override val loadedRepliesForComment: LiveData<Map<String, List<TimelineCommentReply>>> =
        _loadedRepliesForComment.mapLives(LoadedRepliesIdentity)

    private val loadMoreRepliesAction = MutableLiveData<String>()
    /**
     * flatMap is used rather than a switch, so load requests for several comments can be in
     * progress at the same time.
     */
    private val loadMoreRepliesResult: LiveData<Pair<String, Resource<List<TimelineCommentReply>>>> =
        loadMoreRepliesAction
            .flatMap { commentId ->
                val loadedRepliesCount = _loadedRepliesForComment.value?.get(commentId)?.size ?: 0
                // Pages hold 5 replies and the page number comes from how many are already loaded.
                // 0 loaded asks for page 1, 7 loaded asks for page 2 (7 / 5 + 1), 10 loaded asks
                // for page 3.
                timelineEventsRepository.getCommentRepliesPaged(
                    commentId,
                    5,
                    (loadedRepliesCount / 5) + 1
                ).mapLives { replies ->
                    Pair(commentId, replies)
                }
            }
            .doAfterNext { (commentId, result) ->
                if (result is Resource.Success) {
                    // The page is merged with the current replies rather than replacing them,
                    // because sent or seeded replies may already be in the list.
                    _loadedRepliesForComment.value =
                        _loadedRepliesForComment.value?.plus(Pair(commentId, run {
                            val loadedReplies = _loadedRepliesForComment.value?.get(commentId) ?: listOf()
                            val newList = loadedReplies + result.data
                            // distinctBy drops replies already present from a sent reply or from
                            // overlapping pages. The list is then ordered by id, largest first,
                            // using string comparison.
                            newList.distinctBy { reply -> reply.id }.sortedWith { lhs, rhs ->
                                rhs.id.compareTo(lhs.id)
                            }
                        }))
                }
            }

    /**
     * Builds the list of comment ids whose replies are loading by folding every load result
     * through LoadingRepliesUpdate, starting from an empty list.
     */
    private val _loadingReplies = loadMoreRepliesResult.scan(listOf<String>(), LoadingRepliesUpdate)
    override val loadingReplies: LiveData<List<String>> = _loadingReplies.mapLives(LoadingRepliesIdentity)

    /**
     * Starts at the comment the screen was opened for. It is cleared after a successful refresh.
     */
    private val _focusedCommentId = MutableLiveData<String?>(focusedComment?.id)
    override val focusedCommentId: LiveData<String?> = _focusedCommentId

    private val _focusedReplyId = MutableLiveData<String?>(focusedCommentReply?.id)
    override val focusedReplyId: LiveData<String?> = _focusedReplyId

    init {
        // Every failing action or request in the screen reports through this one stream. Results
        // that carry data are first made completable so that only their failure matters.
        _error.addSource(
            merge(
                addLikeAction.result.filterFailure(),
                removeLikeAction.result.filterFailure(),
                addTryoutAction.result.filterFailure(),
                removeTryoutAction.result.filterFailure(),
                loadMoreRepliesResult.mapLives { it.second }.toCompletable().filterFailure(),
                sendCommentResult.toCompletable().filterFailure(),
                sendCommentReplyResult.toCompletable().filterFailure(),
                deleteCommentResult.filterFailure(),
                deleteEventAction.result.filterFailure(),
                blockUserResult.filterFailure(),
                commentTranslationResult.toCompletable().filterFailure()
            ),
            { failure -> _error.value = Event(failure.error) }
        )

        // A finished user lookup becomes a navigation event carrying the user and their relation.
        _navigation.addSource(
            navigateToUserDetailsResult,
            {
                _navigation.value = Event(
                    PostDetailsContract.ViewInstructions.NavigateToUserDetails(it)
                )
            }
        )

        // after a successful refresh, clear the loaded replies and the focused comment and reply
        _navigation.addSource(commentsPagedListing.refreshState) {
            // A refreshed comment list would no longer match the replies expanded earlier, so they
            // are dropped along with the focus ids. This runs only while navigation has an active
            // observer.
            if (it is Resource.Success) {
                _loadedRepliesForComment.value = mutableMapOf()
                _focusedCommentId.value = null
                _focusedReplyId.value = null
            }
        }

        // The event is set on construction, so the screen opens with the keyboard focused on the
        // comment input when asked to.
        if (startWithCommentInputVisible) {
            _navigation.value =
                Event(PostDetailsContract.ViewInstructions.OpenKeyboardWithCommentInputFocus)
        }
    }

    override fun totalLikesClicked() {
        _navigation.value = Event(
            PostDetailsContract.ViewInstructions.NavigateToLikesList(initialEvent.eventId)
        )
    }

    override fun commentClicked() {
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.OpenKeyboardWithCommentInputFocus)
    }

    /**
     * Leaves reply mode completely: the keyboard, the reply target, the prefilled text and any
     * open mention suggestions are all cleared.
     */
    override fun closeReplyToThreadClicked() {
        _navigation.value = Event(PostDetailsContract.ViewInstructions.HideKeyboard)
        _replyingToThread.value = null
        _commentInput.value = PostDetailsContract.ViewState.TextInput("", 0)
        getMentionSuggestionsAction.value = CancelableRequest.Cancelled()
    }

    override fun likeClicked() {
        // Ignores taps while a like or unlike is running, or before the post is known. The current
        // like state decides the direction.
        if (isLikeLoading.value == true || event.value == null) return
        event.value!!.let {
            if (it.isLiked) {
                removeLikeAction.call(LikeRequest(initialEvent.eventId, it.likesCount - 1))
            } else {
                addLikeAction.call(LikeRequest(initialEvent.eventId, it.likesCount + 1))
            }
        }
    }

    override fun tryOutClicked() {
        // A non-null reminder status means a tryout exists, so it is removed by the reminder's id.
        // Otherwise a tryout is added by place id.
        if (isTryoutLoading.value == true) return
        val reminderStatus = event.value?.place?.reminderStatus
        if (reminderStatus != null) {
            removeTryoutAction.call(reminderStatus.id)
        } else {
            addTryoutAction.call(event.value!!.place.id)
        }
    }

    override fun postUserClicked() {
        // Tapping your own avatar does nothing; other users start the relation lookup that leads
        // to their profile.
        if (!initialEvent.user.isOurOwnUser) {
            navigateToUserDetailsAction.value = initialEvent.user
        }
    }

    override fun commentUserClicked(user: User) {
        if (!user.isOurOwnUser) {
            navigateToUserDetailsAction.value = user
        }
    }

    override fun experiencePhotoClicked(currentPage: Int) {
        event.value?.let {
            // Posts without pictures do not open a preview.
            if (it.picturesUrl != null) {
                _navigation.value = Event(
                    PostDetailsContract.ViewInstructions.ShowPhotosPreview(
                        currentPage,
                        it.picturesUrl,
                        it.pictureDescription
                    )
                )
            }
        }
    }

    override fun editPostClicked() {
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.NavigateToEditPost(initialEvent))
    }

    override fun deletePostClicked() {
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.ShowDeletePostConfirmationDialog)
    }

    override fun deletePostConfirmed() {
        deleteEventAction.call(Unit)
    }

    /**
     * Called on every text change. It clamps the input, stores it, and starts or cancels a mention
     * lookup depending on the token at the cursor.
     */
    override fun commentInputChanged(rawComment: String, rawCursorStart: Int) {
        val (sanitizedComment, sanitizedCursorStart) = sanitizeCommentInput(
            rawComment,
            rawCursorStart
        )
        val currentToken =
            mentionsTokenizer.getCurrentToken(sanitizedComment, sanitizedCursorStart)
        // Drops the first character of the token (the mention symbol) to get the query. For
        // example, a token "@ann" gives the query "ann".
        val mentionQuery = currentToken?.drop(1)
        Timber.e("textChanged $sanitizedComment, cursorStart: $sanitizedCursorStart, $mentionQuery")

        _commentInput.value =
            PostDetailsContract.ViewState.TextInput(sanitizedComment, sanitizedCursorStart)

        // Null token means no active query at all so cancel it (Cancelled), otherwise (Running)
        if (mentionQuery == null) {
            getMentionSuggestionsAction.value = CancelableRequest.Cancelled()
        } else {
            getMentionSuggestionsAction.value = CancelableRequest.Running(mentionQuery)
        }
    }

    /**
     * Cuts the text to EXPERIENCE_INPUT_MAX_CHARACTERS and clamps the cursor to the same limit, so
     * the cursor cannot sit past the trimmed text. A smaller cursor is left unchanged.
     */
    private fun sanitizeCommentInput(comment: String, cursorStart: Int): PostDetailsContract.ViewState.TextInput {
        val sanitizedComment = comment.take(Constants.EXPERIENCE_INPUT_MAX_CHARACTERS)
        val sanitizedCursorStart = if (cursorStart > Constants.EXPERIENCE_INPUT_MAX_CHARACTERS) {
            Constants.EXPERIENCE_INPUT_MAX_CHARACTERS
        } else {
            cursorStart
        }
        return PostDetailsContract.ViewState.TextInput(sanitizedComment, sanitizedCursorStart)
    }

    override fun sendCommentClicked() {
        // Rejects a send while one is running or when the text is empty or only whitespace.
        if (isSendingCommentLoading.value == true) return
        if (commentInput.value?.text.isNullOrBlank()) return

        // The reply target chosen in replyToThreadClicked decides which action fires.
        if (_replyingToThread.value == null) sendCommentAction.value = Unit
        else sendCommentReplyAction.value = Unit

        getMentionSuggestionsAction.value = CancelableRequest.Cancelled()
    }

    override fun replyToThreadClicked(comment: TimelinePostComment, reply: TimelineCommentReply?) {
        if (isSendingCommentLoading.value == true) return
        // Prefills a mention of the reply's author, or of the comment's author when replying to
        // the comment itself, followed by a space. The cursor is placed at the end.
        val prefilledCommentInput = "@${reply?.user?.identifier ?: comment.user.identifier} "

        _replyingToThread.value = comment
        _commentInput.value =
            PostDetailsContract.ViewState.TextInput(
                prefilledCommentInput,
                prefilledCommentInput.length
            )
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.OpenKeyboardWithCommentInputFocus)
    }

    override fun retryFetchingComments() {
        // Retries the paged comment loading through the listing's own retry.
        commentsPagedListing.retry.invoke()
    }

    override fun deleteCommentConfirmed(commentId: String) {
        // Drops repeated confirmations while a delete is running.
        if (isDeletingCommentLoading.value == true) return
        deleteCommentAction.value = commentId
    }

    override fun onDeleteCommentClicked(commentId: String) {
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.ShowDeleteCommentConfirmation(commentId))
    }

    override fun mentionClicked(userId: Long) {
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.NavigateToPrepareUserDetails(userId))
    }

    override fun placeClicked() {
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.NavigateToPlaceDetails(initialEvent.place))
    }

    override fun refreshClicked() {
        // A successful refresh also resets the loaded replies and focus through the source added
        // in init.
        commentsPagedListing.refresh.invoke()
    }

    override fun backClicked() {
        _navigation.value = Event(PostDetailsContract.ViewInstructions.NavigateBack)
    }

    override fun onCommentLongPressClicked(postComment: TimelinePostComment) {
        // Offers "show original" only when a translation has been fetched and is not currently
        // hidden.
        val translationsMap = commentTranslationsData.value!!
        val shouldTranslator =
            translationsMap.containsKey(postComment.id) && !hiddenTranslations.value!!.contains(postComment.id)
        _navigation.value = Event(
            PostDetailsContract.ViewInstructions.ShowEventOptionsBottomSheet(shouldTranslator, postComment)
        )
    }

    override fun onReportActionClicked(event: TimelineEvent?, comment: TimelinePostComment?) {
        _navigation.value = Event(
            PostDetailsContract.ViewInstructions.ShowReportBottomSheet(event, comment)
        )
    }

    override fun translateComment(postComment: TimelinePostComment) {
        // A hidden translation is shown again from the cache. Otherwise a new translation request
        // is made.
        if (hiddenTranslations.value!!.contains(postComment.id)) {
            hiddenTranslations.value = hiddenTranslations.value?.minus(postComment.id)
        } else {
            commentTranslationAction.value = postComment.id
        }
    }

    override fun showOriginalComment(postComment: TimelinePostComment) {
        // Hides the translation without discarding it, so translateComment can show it again.
        hiddenTranslations.value = hiddenTranslations.value?.plus(postComment.id)
    }

    override fun blockUserConfirmed(user: User) {
        blockUserAction.value = user
    }

    override fun onBlockActionClicked(user: User) {
        _navigation.value =
            Event(PostDetailsContract.ViewInstructions.ShowBlockConfirmationDialog(user))
    }

    override fun onLoadMoreClicked(commentId: String) {
        loadMoreRepliesAction.value = commentId
    }

    override fun onHideRepliesClicked(commentId: String) {
        // Collapses a comment's replies to just the first one. If nothing is loaded for that
        // comment, return leaves the map unchanged.
        _loadedRepliesForComment.value = _loadedRepliesForComment.value!!
            .let { it[commentId]?.firstOrNull()?.let { reply -> mapOf(commentId to listOf(reply)) } ?: return }
            .let { _loadedRepliesForComment.value!! + it }
    }

    override fun mentionSuggestionClicked(mentionSuggestionUser: MentionSuggestionUser) {
        // Closes the suggestion list before the text is changed.
        getMentionSuggestionsAction.value = CancelableRequest.Cancelled()

        val currentCommentInput = commentInput.value!!
        val (text, cursorStart) = currentCommentInput
        val currentToken = mentionsTokenizer.getCurrentToken(text, cursorStart)
        // Length of the mention symbol kept in the text; only the query after it is replaced.
        val currentMentionLeftToReplaceLength = 1
        val currentQueryAfterSymbol = currentToken?.drop(currentMentionLeftToReplaceLength) ?: ""
        val suggestionIdentifier = mentionSuggestionUser.identifier
        // Replaces the typed query just before the cursor with the chosen identifier. For example,
        // "hi @jo" with the cursor at 6 and the token "@jo" becomes "hi @john".
        val newText =
            text.replaceRange(
                cursorStart - currentQueryAfterSymbol.length,
                cursorStart,
                suggestionIdentifier
            ).toString()

        // add space after mention if it's the last token, or the next char is not a space
        val resultingText =
            cursorStart - currentQueryAfterSymbol.length + suggestionIdentifier.length
        // The example's index 8 equals the text length, so a space is added, giving "hi @john ".
        val sanitizedText = if (resultingText == newText.length || newText[resultingText] != ' ') {
            StringBuilder(newText).apply { insert(resultingText, ' ') }.toString()
        } else {
            newText
        }

        // The cursor is placed after the added or existing space (9 in the example), and the
        // result is clamped to the length limit again.
        _commentInput.value =
            sanitizeCommentInput(sanitizedText, resultingText + 1)
    }

    override fun mentionSuggestionsDismissed() {
        // Cancels the pending lookup so no late result reopens the suggestions.
        getMentionSuggestionsAction.value = CancelableRequest.Cancelled()
    }
}
