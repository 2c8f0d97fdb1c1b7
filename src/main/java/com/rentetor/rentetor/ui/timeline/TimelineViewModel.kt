/*
 * Drives the timeline screen with a paged list of events, suggested users, an unread notification
 * count and loading flags for likes, reminders, favorites and user-relation actions. Click methods
 * either emit a ViewInstructions command on navigation or push a request into an action (an
 * ActionWithResult or a MutableLiveData switch-mapped to a repository call). Each request's result
 * comes back as LiveData. The init block at the end attaches those results as sources of
 * _viewState, which turns failures into errorState events and favorite and reminder progress into
 * view-state flags. Because a MediatorLiveData observes its sources only while it is itself
 * observed, those handlers run only while viewState has an active observer.
 */
package com.rentetor.rentetor.ui.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.livedata.NonnullLiveData
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.toSingleLiveData
import com.rentetor.rentetor.core.ActionEvent
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.NotificationEventsRepository
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class TimelineViewModel(
    private val usersRepository: UsersRepository,
    private val placesRepository: PlacesRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository,
    timelineEventsRepository: TimelineEventsRepository,
    notificationEventsRepository: NotificationEventsRepository
) : ViewModel(), TimelineContract.ViewModel {

    /**
     * Used only for refresh failures: shouldEmit decides by error type whether a refresh error
     * reaches errorState.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()

    /**
     * Starts from a default TimelineViewState. It holds the favorite and reminder loading flags
     * and also serves as the mediator that keeps the result streams below observed.
     */
    private val _viewState = NonnullMediatorLiveData(TimelineViewState())

    val viewState: LiveData<TimelineViewState>
        get() = _viewState

    /**
     * Failures from all actions are pushed here with call, separately from the view state.
     */
    private val _errorState = ActionEvent<Resource.Error>()

    val errorState: LiveData<Resource.Error>
        get() = _errorState

    /**
     * One-shot commands for the view, each emitted through _navigation.call by a click handler or
     * by the navigation source in init.
     */
    sealed class ViewInstructions {

        class ShowUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        class ShowPlaceDetails(val place: Place) : ViewInstructions()
        class ShowShare(val place: Place) : ViewInstructions()
        class ShowEditPost(val event: TimelineEvent) : ViewInstructions()
        class ShowPostDetails(val event: TimelineEvent) : ViewInstructions()
        class ShowTotalLikes(val event: TimelineEvent) : ViewInstructions()
        object ShowNotificationCenter : ViewInstructions()
        object NavigateToSuggestions : ViewInstructions()
        class ShowPostDetailsComment(val event: TimelineEvent) : ViewInstructions()
        object NavigateToShareProfile : ViewInstructions()
        class ShowDeletePostConfirmationDialog(val eventId: String) : ViewInstructions()
        class ShowPhotosPreview(
            val currentPage: Int,
            val photosUrl: List<String>,
            val description: String?
        ) : ViewInstructions()

        object NavigateToMap : ViewInstructions()
        class NavigateToPrepareUserDetails(val userId: Long) : ViewInstructions()
        class ShowBlockConfirmationDialog(val user: User) : ViewInstructions()
        class ShowReportBottomSheet(
            val event: TimelineEvent? = null,
            val comment: TimelinePostComment? = null
        ) : ViewInstructions() {
            init {
                // Exactly one of event or comment must be set. Passing both or neither throws
                // IllegalArgumentException at construction; onReportPostActionClicked passes only
                // an event.
                require((event != null && comment == null) || (event == null && comment != null))
            }
        }
    }

    private val _navigation = ActionEvent<ViewInstructions>()

    val navigation: LiveData<ViewInstructions>
        get() = _navigation

    /**
     * Suggested users data
     */

    private val suggestionsResult = usersRepository.getSuggestedUsers()

    /**
     * mapNotNull drops emissions with null data, so a Loading result without cached data leaves
     * the last list in place.
     */
    private val suggestionsData: LiveData<List<UserWithRelation>> =
        suggestionsResult.mapNotNull { it.data }

    override val suggestions: LiveData<List<UserWithRelation>> = suggestionsData

    /**
     * A non-empty list wins even while loading. For example, Loading with [] gives LOADING,
     * Success with [] gives EMPTY, and Loading with two users gives CAROUSEL.
     */
    override val suggestionsActiveView = suggestionsResult.mapLives {
        when {
            it.data?.isNotEmpty() == true -> TimelineContract.ViewState.SuggestionsView.CAROUSEL
            it.data.isNullOrEmpty() && it is Resource.Loading -> TimelineContract.ViewState.SuggestionsView.LOADING
            it.data.isNullOrEmpty() && it !is Resource.Loading -> TimelineContract.ViewState.SuggestionsView.EMPTY
            else -> throw IllegalStateException()
        }
    }

    /**
     * Each value set here is one relation request from userActionClicked.
     */
    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()

    /**
     * switchMapLives runs the delegate for the latest request; a newer request replaces the
     * previous result stream.
     */
    private val userRelationResult = userRelationAction
        .switchMapLives { userRelationActionDelegate.run(it) }

    // Excludes the results of UserItemRelationButton.Action.DismissSuggestion
    private val nonDismissResults =
        MediatorLiveData<UserRelationActionDelegate.Response>().apply {
            // Only non-dismiss responses pass through, so the two loading ids below track
            // different kinds of action.
            addSource(userRelationResult) { result ->
                if (result.request.action !is UserItemRelationButton.Action.DismissSuggestion) {
                    value = result
                }
            }
        }

    /**
     * Holds the target user's id while the non-dismiss action is Loading and null once it leaves
     * Loading. userActionClicked reads it as a guard.
     */
    override val userActionLoadingUserId: LiveData<Long?> =
        nonDismissResults
            .mapLives { result ->
                if (result.result is Resource.Loading) result.request.userWithRelation.user.id else null
            }

    // Only includes the results of UserItemRelationButton.Action.DismissSuggestion
    private val dismissResults =
        MediatorLiveData<UserRelationActionDelegate.Response>().apply {
            // The mirror of nonDismissResults: only DismissSuggestion responses pass through.
            addSource(userRelationResult) { result ->
                if (result.request.action is UserItemRelationButton.Action.DismissSuggestion) {
                    value = result
                }
            }
        }

    /**
     * Holds the id of the user being dismissed while the dismiss is Loading, null otherwise; it is
     * also a guard in userActionClicked.
     */
    override val dismissSuggestionActionLoadingUserId: LiveData<Long?> =
        dismissResults
            .mapLives { result ->
                if (result.result is Resource.Loading) result.request.userWithRelation.user.id else null
            }

    /**
     * Notification Events data
     */

    private val unreadNotificationEventsCountAction = MutableLiveData(Unit)

    /**
     * The source starts holding Unit, so the count is fetched as soon as it is observed. refresh()
     * sets Unit again to fetch anew with FetchStrategy.ALWAYS. Null data, such as a Loading result
     * with no cached value, shows as 0.
     */
    override val unreadNotificationEventsCount: LiveData<Int> = unreadNotificationEventsCountAction
        .switchMapLives {
            notificationEventsRepository
                .unreadNotificationEventsCount(FetchStrategy.ALWAYS)
                .mapLives { it.data ?: 0 }
        }

    /**
     * Like actions
     */

    data class LikeRequest(
        val eventId: String,
        val newLikeCount: Int
    )

    /**
     * The new like count is computed by likeClicked from the event it was given.
     */
    private val likeEventAction = ActionWithResult<LikeRequest, Unit> { likeRequest ->
        timelineEventsRepository.likeEvent(
            eventId = likeRequest.eventId,
            newLikesCount = likeRequest.newLikeCount
        )
    }

    /**
     * Runs only after the user confirms in the dialog, via deletePostConfirmed. Failures are
     * reported in init.
     */
    private val deleteEventAction = ActionWithResult<String, Unit> { eventId ->
        timelineEventsRepository.deleteEvent(eventId)
    }

    /**
     * Same request shape as likeEventAction, with the count already decremented by likeClicked.
     */
    private val unlikeEventAction = ActionWithResult<LikeRequest, Unit> { likeRequest ->
        timelineEventsRepository.unlikeEvent(
            eventId = likeRequest.eventId,
            newLikesCount = likeRequest.newLikeCount
        )
    }

    /**
     * True while the latest emission from either like action is Loading. startWith(false) gives a
     * defined value before any like, which the guard in likeClicked reads.
     */
    private val isLikeLoadingState = likeEventAction.result
        .merge(unlikeEventAction.result)
        .mapLives { it is Resource.Loading }
        .startWith(false)

    /**
     * Exposes the state as plain LiveData<Boolean>. init observes it with an empty handler, so
     * .value stays current for likeClicked even if the view does not observe it.
     */
    override val isLikeLoading: LiveData<Boolean> = isLikeLoadingState.mapLives { it }

    /**
     * Favorite actions
     */

    private val addFavoriteAction = ActionWithResult<Long, Unit> {
        // The argument is a place id, passed in by eventFavoritePlaceClicked.
        placesRepository.addFavorite(it)
    }

    private val removeFavoriteAction = ActionWithResult<Long, Unit> {
        // The argument here is the id of the place's favoriteStatus, not the place id.
        placesRepository.removeFavorite(it)
    }

    /**
     * Reminder actions
     */

    private val addReminderAction = ActionWithResult<TimelineEvent, Unit> {
        // Adds the reminder by the event's place id.
        placesRepository.addReminder(it.place.id)
    }

    private val removeReminderAction = ActionWithResult<TimelineEvent, Unit> {
        // Removes by the reminder status id. It requires reminderStatus to be non-null, or !!
        // throws; eventReminderPlaceClicked calls it only in that case.
        placesRepository.removeReminder(it.place.reminderStatus!!.id)
    }

    /**
     * Aggregated state
     */

    private val addLikeLoadingEventId = likeEventAction.requestLiveData
        .combineLatest(likeEventAction.result) { before, after ->
            Optional.ofNullable(
                when (after) {
                    is Resource.Loading -> before.eventId
                    else -> null
                }
            )
        }
        .startWith(Optional.absent())

    /**
     * Pairs the last unlike request with its latest result and yields that request's event id
     * while the result is Loading, absent otherwise. The add-like stream above works the same way.
     * startWith(absent) gives the combination below a value before any unlike.
     */
    private val unLikeLoadingEventId = unlikeEventAction.requestLiveData
        .combineLatest(unlikeEventAction.result) { before, after ->
            Optional.ofNullable(
                when (after) {
                    is Resource.Loading -> before.eventId
                    else -> null
                }
            )
        }
        .startWith(Optional.absent())

    /**
     * If both are loading, the like id wins. For example, like loading "a" and unlike absent gives
     * "a", and both absent gives null.
     */
    override val likeLoadingEventId: LiveData<String?> = addLikeLoadingEventId
        .combineLatest(unLikeLoadingEventId) { addLoading, removeLoading ->
            addLoading.orNull() ?: removeLoading.orNull()
        }


    /**
     * The request here is the whole TimelineEvent, so its eventId marks which row shows the
     * reminder spinner.
     */
    private val addReminderLoadingEventId = addReminderAction
        .requestLiveData
        .combineLatest(addReminderAction.result) { before, after ->
            Optional.ofNullable(
                when (after) {
                    is Resource.Loading -> before.eventId
                    else -> null
                }
            )
        }
        .startWith(Optional.absent())

    /**
     * Same pairing as the add-reminder stream, for removal requests.
     */
    private val removeReminderLoadingEventId = removeReminderAction
        .requestLiveData
        .combineLatest(removeReminderAction.result) { before, after ->
            Optional.ofNullable(
                when (after) {
                    is Resource.Loading -> before.eventId
                    else -> null
                }
            )
        }
        .startWith(Optional.absent())

    /**
     * If both are loading, the add-reminder id takes precedence over the remove-reminder id.
     */
    override val reminderLoadingEventId: LiveData<String?> =
        addReminderLoadingEventId
            .combineLatest(removeReminderLoadingEventId) { addLoading, removeLoading ->
                addLoading.orNull() ?: removeLoading.orNull()
            }

    /**
     * Ids of events whose experience text the user expanded. It starts empty and only grows,
     * through readMoreClicked.
     */
    private val _expandedExperienceCommentsEventIds = MutableLiveData<Set<String>>(setOf())

    override val expandedExperienceCommentsEventIds: LiveData<Set<String>> =
        _expandedExperienceCommentsEventIds

    /**
     * Paged timeline events, with refresh and retry
     */

    private val pagedListing = NonnullLiveData(timelineEventsRepository.getPagedEventsNew())

    /**
     * pagedListing is set once at construction, so these three streams always follow that single
     * listing's paged list, network state and refresh state.
     */
    val events = pagedListing.switchMapLives { it.pagedList }

    val networkState = pagedListing.switchMapLives { it.networkState }

    val refreshState = pagedListing.switchMapLives { it.refreshState }

    /**
     * True whenever the current paged list has zero items.
     */
    val isShowingEmptyState = events.mapLives { it.isEmpty() }

    val loadingMoreState = networkState.combineLatest(refreshState) { networkState, refreshState ->
        when {
            // During a full refresh both states are Loading. Success is reported in that case, so
            // the load-more indicator stays hidden while the refresh indicator shows. Otherwise
            // the network state passes through unchanged.
            networkState is Resource.Loading<*> && refreshState is Resource.Loading<*> -> {
                Resource.Success(Unit)
            }
            else -> networkState
        }
    }

    init {
        // Starts the first load at construction. pagedListing is declared above, so it is already
        // initialised here.
        pagedListing.value.refresh()
    }

    fun refresh() {
        pagedListing.value.refresh()
        // Setting Unit again still emits, which re-runs the unread-count fetch alongside the list
        // refresh.
        unreadNotificationEventsCountAction.value = Unit
    }

    fun retry() {
        // Delegates to the listing to retry the failed load.
        pagedListing.value.retry()
    }

    /**
     * Check profile and navigate
     */

    private val getUserWithRelationAndNavigateEvent = MutableLiveData<User>()

    /**
     * For each clicked user it fetches the relation and joins it with the user through with.
     * toSingleLiveData keeps one emission per click. init turns the result into ShowUserDetails.
     */
    private val getUserWithRelationAndNavigateResult =
        getUserWithRelationAndNavigateEvent.switchMapLives { user ->
            userRelationRepository
                .getUserRelation(user.id)
                .mapLives { user with it }
                .toSingleLiveData()
        }

    fun eventUserClicked(user: User) {
        // The own user's avatar click does nothing: no fetch and no navigation.
        if (user.isOurOwnUser) {
            return
        }
        getUserWithRelationAndNavigateEvent.value = user
    }

    fun eventPlaceClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowPlaceDetails(event.place))
    }

    fun eventShareClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowShare(event.place))
    }

    fun eventFavoritePlaceClicked(event: TimelineEvent) {
        // A present favoriteStatus means the place is a favorite, so the click removes it by
        // status id; otherwise it adds it by place id.
        val status = event.place.favoriteStatus
        if (status != null) {
            removeFavoriteAction.call(status.id)
        } else {
            addFavoriteAction.call(event.place.id)
        }
    }

    fun eventReminderPlaceClicked(event: TimelineEvent) {
        // Toggles on reminderStatus: present removes it, absent adds it. This keeps the !! in
        // removeReminderAction from meeting null.
        if (event.place.reminderStatus != null) {
            removeReminderAction.call(event)
        } else {
            addReminderAction.call(event)
        }
    }

    override fun likeClicked(event: TimelineEvent) {
        // A like or unlike still loading blocks any new one, so rapid taps cannot send overlapping
        // requests.
        if (isLikeLoading.value == true) {
            return
        }

        // The new count comes from the event as shown. For example, liked with 5 likes sends an
        // unlike with 4, and not liked with 5 sends a like with 6.
        if (event.isLiked) {
            unlikeEventAction.call(
                LikeRequest(
                    eventId = event.eventId,
                    newLikeCount = event.likesCount - 1
                )
            )
        } else {
            likeEventAction.call(
                LikeRequest(
                    eventId = event.eventId,
                    newLikeCount = event.likesCount + 1
                )
            )
        }
    }

    override fun readMoreClicked(event: TimelineEvent) {
        // Adding an id already in the set leaves it unchanged, so repeated taps are harmless.
        _expandedExperienceCommentsEventIds.value = _expandedExperienceCommentsEventIds
            .value
            ?.plus(event.eventId)
    }

    override fun totalLikesClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowTotalLikes(event))
    }

    override fun totalCommentsClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowPostDetails(event))
    }

    override fun postClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowPostDetails(event))
    }

    override fun commentClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowPostDetailsComment(event))
    }

    override fun mentionClicked(userId: Long) {
        _navigation.call(ViewInstructions.NavigateToPrepareUserDetails(userId))
    }

    override fun notificationCenterClicked() {
        _navigation.call(ViewInstructions.ShowNotificationCenter)
    }

    override fun experiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
        // An event without photos produces no navigation.
        event.picturesUrl?.let { photosUrl ->
            _navigation.call(
                ViewInstructions.ShowPhotosPreview(
                    currentPage,
                    photosUrl,
                    event.pictureDescription
                )
            )
        }
    }

    override fun editPostClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowEditPost(event))
    }

    override fun deletePostClicked(event: TimelineEvent) {
        // Deletion is two-step: this only asks for confirmation, and deletePostConfirmed does the
        // delete.
        _navigation.call(ViewInstructions.ShowDeletePostConfirmationDialog(event.eventId))
    }

    override fun deletePostConfirmed(eventId: String) {
        // The eventId is the one carried by the confirmation dialog instruction.
        deleteEventAction.call(eventId)
    }

    override fun viewAllSuggestionsClicked() {
        _navigation.call(ViewInstructions.NavigateToSuggestions)
    }

    override fun userClicked(userWithRelation: UserWithRelation) {
        _navigation.call(ViewInstructions.ShowUserDetails(userWithRelation))
    }

    override fun userActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Prevent running other actions not dismiss while the loading state is active
        if (userActionLoadingUserId.value != null) return
        // Prevent running other actions while the dismiss loading state is active
        if (dismissSuggestionActionLoadingUserId.value != null) return
        // Our own user has limited actions
        if (userWithRelation.user.isOurOwnUser) return

        // The request reaches userRelationResult, which feeds both loading ids and the failure
        // source in init.
        userRelationAction.value = UserRelationActionDelegate.Request(action, userWithRelation)
    }

    override fun suggestionsInviteClicked() {
        _navigation.call(ViewInstructions.NavigateToShareProfile)
    }

    override fun onReportPostActionClicked(event: TimelineEvent) {
        _navigation.call(ViewInstructions.ShowReportBottomSheet(event))
    }

    override fun onBlockActionClicked(user: User) {
        _navigation.call(ViewInstructions.ShowBlockConfirmationDialog(user))
    }

    override fun blockUserConfirmed(user: User) {
        // The block runs through blockUserResult, which is observed only through _viewState in
        // init.
        blockUserAction.value = user
    }

    override fun emptyStateActionClicked() {
        _navigation.call(ViewInstructions.NavigateToMap)
    }

    private val blockUserAction = MutableLiveData<User>()

    /**
     * Each new user switches to a fresh repository call; failures are reported in init.
     */
    private val blockUserResult = blockUserAction.switchMapLives {
        usersRepository.blockUser(it)
    }

    init {
        // Navigation actions
        _viewState.addSource(getUserWithRelationAndNavigateResult) {
            // Fires once per clicked user, after the relation fetch emits.
            _navigation.call(ViewInstructions.ShowUserDetails(it))
        }

        // Error state
        _viewState.addSource(deleteEventAction.result) {
            // Only failures matter here; success needs no reaction from this view model.
            if (it is Resource.Failure) {
                _errorState.call(it.error)
            }
        }
        _viewState.addSource(blockUserResult) {
            if (it is Resource.Failure) {
                _errorState.call(it.error)
            }
        }
        // Failures from any relation action, dismiss included, reach errorState.
        _viewState.addSource(userRelationResult
            .mapLives { it.result }
            .filterFailure()) { _errorState.call(it.error) }
        // The empty handler exists only to keep isLikeLoading active, so its value is current when
        // likeClicked reads it.
        _viewState.addSource(isLikeLoading) {}
        _viewState.addSource(likeEventAction.result) {
            if (it is Resource.Failure) {
                _errorState.call(it.error)
            }
        }
        _viewState.addSource(unlikeEventAction.result) {
            if (it is Resource.Failure) {
                _errorState.call(it.error)
            }
        }
        _viewState.addSource(refreshState) {
            // Refresh failures go through errorLimiter, so a repeated error type can be suppressed
            // instead of shown again.
            if (it is Resource.Failure<*> && errorLimiter.shouldEmit(it.error.type)) {
                _errorState.call(it.error)
            }
        }

        // Favorites state
        _viewState.addSource(addFavoriteAction.result) {
            // Add and remove share one isFavoriteLoading flag. Whichever action emitted last sets
            // it, and copy keeps the rest of the state.
            when (it) {
                is Resource.Loading -> _viewState.value = _viewState.value.copy(
                    isFavoriteLoading = true
                )
                is Resource.Success -> _viewState.value = _viewState.value.copy(
                    isFavoriteLoading = false
                )
                is Resource.Failure -> {
                    _viewState.value = _viewState.value.copy(isFavoriteLoading = false)
                    _errorState.call(it.error)
                }
            }
        }
        // Same handling as addFavoriteAction, and it writes the same shared flag.
        _viewState.addSource(removeFavoriteAction.result) {
            when (it) {
                is Resource.Loading -> _viewState.value = _viewState.value.copy(
                    isFavoriteLoading = true
                )
                is Resource.Success -> _viewState.value = _viewState.value.copy(
                    isFavoriteLoading = false
                )
                is Resource.Failure -> {
                    _viewState.value = _viewState.value.copy(isFavoriteLoading = false)
                    _errorState.call(it.error)
                }
            }
        }

        // Reminder state
        _viewState.addSource(addReminderAction.result) {
            // Same Loading, Success and Failure mapping as favorites, applied to
            // isReminderLoading.
            when (it) {
                is Resource.Loading -> _viewState.value = _viewState.value.copy(
                    isReminderLoading = true
                )
                is Resource.Success -> _viewState.value = _viewState.value.copy(
                    isReminderLoading = false
                )
                is Resource.Failure -> {
                    _viewState.value = _viewState.value.copy(isReminderLoading = false)
                    _errorState.call(it.error)
                }
            }
        }
        // Shares isReminderLoading with addReminderAction. On Failure the flag is cleared before
        // the error is reported.
        _viewState.addSource(removeReminderAction.result) {
            when (it) {
                is Resource.Loading -> _viewState.value = _viewState.value.copy(
                    isReminderLoading = true
                )
                is Resource.Success -> _viewState.value = _viewState.value.copy(
                    isReminderLoading = false
                )
                is Resource.Failure -> {
                    _viewState.value = _viewState.value.copy(isReminderLoading = false)
                    _errorState.call(it.error)
                }
            }
        }
    }
}
