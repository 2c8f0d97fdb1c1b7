package com.rentetor.rentetor.ui.user_experiences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterResourceFailure
import com.rentetor.rentetor.network.model.LikeActionResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Each user action goes into a MutableSharedFlow, is turned into a Resource by transformLatest and
 * shared lazily; every failure then funnels into error.
 */
@Suppress("TooManyFunctions")
@ExperimentalCoroutinesApi
class UserExperiencesViewModelFlow(
    internal val mode: Mode,
    placeId: Long,
    timelineEventsRepository: TimelineEventsRepository,
    placesRepository: PlacesRepository,
    userRelationRepository: UserRelationRepository,
    val usersRepository: UsersRepository,
) : ViewModel(), UserExperiencesContract.ViewModel {

    /**
     * This stream is used to catch the errors in this viewModel and then dispatch them to
     * the view.
     */
    private val _error: MediatorLiveData<Event<Resource.Error>> = MediatorLiveData()

    override val error: LiveData<Event<Resource.Error>> = _error

    /**
     * This stream is used to navigate throughout the app based on the demand of the view.
     */
    private val _navigation: MediatorLiveData<Event<UserExperiencesContract.ViewInstructions>> =
        MediatorLiveData()

    override val navigation: LiveData<Event<UserExperiencesContract.ViewInstructions>> =
        _navigation

    /**
     * Keeps track of the friend whose experiences are currently displayed.
     */

    private val activeFriendUserId: MutableStateFlow<Long?> = MutableStateFlow(
        if (mode is Mode.Friends) mode.activeUserId ?: mode.userIds.first() else null,
    )

    /**
     * The flow which let's us actually request to fetch the experiences of a user.
     */
    private val getExperiencesAction: MutableStateFlow<Long?> = MutableStateFlow(
        if (mode == Mode.Mine) {
            // null stands for Mine mode and selects the place-wide request below; any Friends mode
            // yields a user id. The cast assumes Mode has only Mine and Friends.
            null // Since I have this value null here, thus the type of this flow is Long?
        } else {
            (mode as Mode.Friends).activeUserId ?: mode.userIds.first()
        },
    )

    /**
     * Requests a new fetch for the given user even when it equals the current one.
     */
    private val refreshExperiencesAction: MutableSharedFlow<Long?> = MutableSharedFlow()

    /**
     * This stream is being used to get the experiences data from backend.
     */
    private val getExperiencesResult: SharedFlow<Resource<List<TimelineEvent>>> =
        merge(getExperiencesAction, refreshExperiencesAction)
            .transformLatest { userId ->
                experiencesByPlaceFlow(userId, mode, timelineEventsRepository, placeId)
            }
            .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Only Success carries a list, so during Loading or after a Failure the LiveData keeps the
     * last list shown.
     */
    override val experiences: LiveData<List<TimelineEvent>> =
        getExperiencesResult
            .mapNotNull { (it as? Resource.Success)?.data }
            .asLiveData()

    /**
     * Failure also maps to false, so an error ends the loading indicator.
     */
    override val isLoadingExperiences: LiveData<Boolean> =
        getExperiencesResult
            .map { it is Resource.Loading }
            .asLiveData()

    /**
     * Based on the active user id, this stream reports if the user that is visible is not the
     * first user in [Mode.Friends.userIds].
     */
    private val isNotFirstUser: Flow<Boolean> = activeFriendUserId
        .map { userId ->
            if (mode is Mode.Friends) {
                // indexOf is -1 when the id is absent, which keeps the previous button hidden. For
                // userIds [7, 8, 9] with 8 active, index 1 shows both buttons.
                mode.userIds.indexOf(userId) > 0
            } else {
                false
            }
        }

    /**
     * Based on the active user id, this stream reports if the user that is visible is not the
     * last user in [Mode.Friends.userIds].
     */
    private val isNotLastUser = activeFriendUserId
        .map { userId ->
            if (mode is Mode.Friends) {
                // For userIds [7, 8, 9] with 9 active, index 2 is not below size - 1 = 2, so the
                // next button hides.
                mode.userIds.indexOf(userId) < mode.userIds.size - 1
            } else {
                false
            }
        }

    /**
     * This stream keeps tracks of the state of the previous experience button. If it's displayed
     * or not.
     */
    private val _isPreviousExperienceButtonVisible = MutableStateFlow(false)

    /**
     * In addition to [_isPreviousExperienceButtonVisible] we have the [isNotFirstUser] stream
     * which, based on the fact that if there is a previous users to display or not, we decide
     * if the previous button will be visible to the user or not.
     */
    override val isPreviousExperienceButtonVisible: LiveData<Boolean> =
        merge(_isPreviousExperienceButtonVisible, isNotFirstUser)
            .asLiveData()

    /**
     * This stream keeps tracks of the state of the next experience button. If it's displayed or
     * not.
     */
    private val _isNextExperienceButtonVisible: MutableStateFlow<Boolean> = MutableStateFlow(
        if (mode == Mode.Mine) {
            // With a single friend there is nobody to move to, so next starts hidden; in Mine mode
            // it never shows.
            false
        } else {
            (mode as Mode.Friends).userIds.size > 1
        },
    )

    /**
     * In addition to [_isNextExperienceButtonVisible] we have the [isNotLastUser] stream which,
     * based on the fact that if there is a next users to display or not, we decide if the next
     * button will be visible to the user or not.
     */
    override val isNextExperienceButtonVisible: LiveData<Boolean> =
        merge(_isNextExperienceButtonVisible, isNotLastUser)
            .asLiveData()

    /**
     * This flow is used to request the deletion of an event.
     */
    private val deleteEventAction: MutableSharedFlow<String> = MutableSharedFlow()

    /**
     * This stream is being used to get the deletion data from backend.
     */
    private val deleteEventResult: SharedFlow<Resource<Unit>> = deleteEventAction
        .transformLatest { deleteEventResult(timelineEventsRepository, this, it) }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * This flow is used to request the like action for an event.
     */
    private val likeEventAction: MutableSharedFlow<LikeRequest> = MutableSharedFlow()

    /**
     * This stream is being used to get the response of the like action from backend.
     */
    private val likeEventResult: SharedFlow<Resource<LikeActionResponse>> = likeEventAction
        .transformLatest { likeEventResult(timelineEventsRepository, this, it) }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * This flow is used to request the unlike action for an event.
     */
    private val unlikeEventAction: MutableSharedFlow<LikeRequest> = MutableSharedFlow()

    /**
     * This stream is being used to get the response of the unlike action from backend.
     */
    private val unlikeEventResult: SharedFlow<Resource<LikeActionResponse>> = unlikeEventAction
        .transformLatest { unlikeEventResult(timelineEventsRepository, it) }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * This flow is used to request the adding to reminder action for a Place.
     */
    private val addReminderAction: MutableSharedFlow<TimelineEvent> = MutableSharedFlow()

    /**
     * This stream is being used to get the response of the adding to reminder action from
     * backend.
     */
    private val addReminderResult: SharedFlow<Resource<Unit>> = addReminderAction
        .transformLatest { addReminderResult(placesRepository, this, it) }.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * This flow is used to request the removal from reminder action for a Place.
     */
    private val removeReminderAction: MutableSharedFlow<TimelineEvent> = MutableSharedFlow()

    /**
     * This stream is being used to get the response of the removal from reminder action from
     * backend.
     */
    private val removeReminderResult: SharedFlow<Resource<Unit>> = removeReminderAction
        .transformLatest { event -> emit(placesRepository.deleteFromReminder(event.place.id)) }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * This stream is listening to all the processes from the liking logic which are generating a
     * loading state.
     */
    private val addLikeLoadingEventId: Flow<String?> = combine(
        likeEventAction,
        likeEventResult,
    ) { action, result -> if (result is Resource.Loading) action.eventId else null }
        .onStart { emit(null) }

    /**
     * This stream is listening to all the processes from the unliking logic which are generating a
     * loading state.
     */
    private val unLikeLoadingEventId: Flow<String?> = combine(
        unlikeEventAction,
        unlikeEventResult,
    ) { action, result -> if (result is Resource.Loading) action.eventId else null }
        .onStart { emit(null) }

    /**
     * This stream is listening to all the processes from the liking and unliking logic which are
     * generating a loading state.
     */
    override val likeLoadingEventId: LiveData<String?> = combine(
        addLikeLoadingEventId,
        unLikeLoadingEventId,
    ) { addLikeEventId, unLikeEventId -> addLikeEventId ?: unLikeEventId }.asLiveData()

    /**
     * Loading flow for add reminder action.
     */
    private val addReminderLoadingEventId: Flow<String?> = combine(
        addReminderAction,
        addReminderResult,
    ) { action, result -> if (result is Resource.Loading) action.eventId else null }
        .onStart { emit(null) }

    /**
     * Loading flow for remove reminder action.
     */
    private val removeReminderLoadingEventId: Flow<String?> = combine(
        removeReminderAction,
        removeReminderResult,
    ) { action, result -> if (result is Resource.Loading) action.eventId else null }
        .onStart { emit(null) }

    /**
     * This stream reports the id of the event for which is loading data based on:
     * - [addReminderAction]
     * - [removeReminderAction]
     */
    override val reminderLoadingEventId: LiveData<String?> = combine(
        addReminderLoadingEventId,
        removeReminderLoadingEventId,
    ) { addReminderEventId, removeReminderEventId ->
        addReminderEventId ?: removeReminderEventId
    }.asLiveData()

    /**
     * Since there is this "Read more." action to expand a comment we'll keep here the event ID
     * for which we want to have this comment expanded.
     */
    private val _expandedExperienceCommentsEventIds: MutableLiveData<Set<String>> =
        MutableLiveData(emptySet())

    override val expandedExperienceCommentsEventIds: LiveData<Set<String>> =
        _expandedExperienceCommentsEventIds

    //region actions

    override fun backClicked() {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.NavigateUp)
    }

    override fun previousExperienceClicked() {
        // Previous and next only apply to Friends mode; in Mine mode they do nothing.
        if (mode !is Mode.Friends) return

        viewModelScope.launch {
            // In Friends mode activeFriendUserId starts non-null (activeUserId or the first id)
            // and is only set to list entries, so !! holds. An empty userIds list already throws
            // from first() at construction.
            val index = mode.userIds.indexOf(activeFriendUserId.value!!)
            if (index > 0) {
                val userIdToDisplay = mode.userIds[index - 1]
                activeFriendUserId.value = userIdToDisplay
                // getExperiencesAction is a StateFlow, so only a value different from the current
                // one restarts the fetch.
                getExperiencesAction.emit(userIdToDisplay)
            }
        }
    }

    override fun nextExperienceClicked() {
        if (mode !is Mode.Friends) return

        viewModelScope.launch {
            val index = mode.userIds.indexOf(activeFriendUserId.value!!)
            // indexOf gives -1 for an id not in the list; without this check, index + 1 would jump
            // to the first user.
            if (index != -1 && index < mode.userIds.size - 1) {
                val userIdToDisplay = mode.userIds[index + 1]
                activeFriendUserId.value = userIdToDisplay
                getExperiencesAction.emit(userIdToDisplay)
            }
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            // Mine mode always refetches with null, the place-wide request.
            val userToGetExperiences =
                if (mode == Mode.Mine) null else activeFriendUserId.value!!
            refreshExperiencesAction.emit(userToGetExperiences)
        }
    }

    override fun userClicked(user: User) {
        // Clicking our own user does nothing; only other users trigger the relation lookup and
        // navigation.
        if (!user.isOurOwnUser) {
            viewModelScope.launch {
                getUserWithRelationAndNavigateEvent.emit(user)
            }
        }
    }

    override fun placeClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPlaceDetails(event.place))
    }

    override fun reminderClicked(event: TimelineEvent) {
        // The same guard applies to reminders: only one add or remove runs at a time, and only
        // while reminderLoadingEventId is observed.
        if (reminderLoadingEventId.value != null) return

        viewModelScope.launch {
            if (event.place.reminderStatus != null) {
                removeReminderAction.emit(event)
            } else {
                addReminderAction.emit(event)
            }
        }
    }

    override fun readMoreClicked(event: TimelineEvent) {
        // Ids are only ever added. The Set makes a repeated click a no-op and keeps comments
        // expanded for the ViewModel's lifetime.
        _expandedExperienceCommentsEventIds.value = _expandedExperienceCommentsEventIds.value?.plus(
            event.eventId,
        )
    }

    override fun likeClicked(event: TimelineEvent) {
        // The guard reads the LiveData value, which asLiveData only keeps current while the view
        // observes it. While a like or unlike is loading, further like clicks are ignored.
        if (likeLoadingEventId.value != null) return

        viewModelScope.launch {
            if (event.isLiked) {
                // newLikeCount is the count after the action. An event with 5 likes sends 4 here
                // and 6 when liking.
                unlikeEventAction.emit(LikeRequest(event.eventId, event.likesCount - 1))
            } else {
                likeEventAction.emit(LikeRequest(event.eventId, event.likesCount + 1))
            }
        }
    }

    override fun totalLikesClicked(event: TimelineEvent) {
        _navigation.value = Event(
            UserExperiencesContract.ViewInstructions.ShowTotalLikes(event),
        )
    }

    override fun totalCommentsClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPostDetails(event))
    }

    override fun postClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPostDetails(event))
    }

    override fun commentClicked(event: TimelineEvent) {
        _navigation.value = Event(
            UserExperiencesContract.ViewInstructions.ShowPostDetailsComment(event),
        )
    }

    override fun mentionClicked(userId: Long) {
        _navigation.value = Event(
            UserExperiencesContract.ViewInstructions.NavigateToPrepareUserDetails(userId),
        )
    }

    override fun experiencePhotoClicked(position: Int, event: TimelineEvent) {
        // Events without pictures open nothing.
        if (event.picturesUrl != null) {
            _navigation.value = Event(
                UserExperiencesContract.ViewInstructions.ShowPhotosPreview(
                    position,
                    event.picturesUrl,
                ),
            )
        }
    }

    override fun editPostClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowEditPost(event))
    }

    override fun deletePostClicked(event: TimelineEvent) {
        _navigation.value = Event(
            UserExperiencesContract.ViewInstructions.ShowDeletePostConfirmationDialog(event.eventId),
        )
    }

    override fun deletePostConfirmed(eventId: String) {
        viewModelScope.launch {
            // Deletion runs only after the confirmation dialog; failures reach error through the
            // merge in init.
            deleteEventAction.emit(eventId)
        }
    }

    //endregion
    //region block user action

    private val blockUserAction = MutableSharedFlow<User>()

    /**
     * This flow is not shared, so each collector would run its own block request; only the merge
     * in init collects it. A newer user cancels a block that is still in progress.
     */
    private val blockUserResult: Flow<Resource<Unit>> = blockUserAction.transformLatest { user ->

        emit(Resource.Loading(null))
        emit(usersRepository.blockUserSus(user).toResource())
    }

    override fun onBlockActionClicked(user: User) {
        // This only asks for confirmation; the block request runs from blockUserConfirmed.
        _navigation.value = Event(
            UserExperiencesContract.ViewInstructions.ShowUnfollowConfirmationDialog(user),
        )
    }

    override fun onReportPostActionClicked(event: TimelineEvent) {
        _navigation.value = Event(
            UserExperiencesContract.ViewInstructions.ShowReportBottomSheet(event),
        )
    }

    override fun blockUserConfirmed(user: User) {
        viewModelScope.launch {
            blockUserAction.emit(user)
        }
    }

    //endregion
    //region get userWithRelation

    private val getUserWithRelationAndNavigateEvent: MutableSharedFlow<User> = MutableSharedFlow()

    /**
     * getUserRelationSus returns one relation, so each click emits exactly one UserWithRelation.
     */
    private val getUserWithRelationAndNavigateResult: SharedFlow<UserWithRelation> =
        getUserWithRelationAndNavigateEvent.transformLatest { user ->
            getUserWithRelationAndNavigateResult(userRelationRepository, this, user)
        }.shareIn(viewModelScope, SharingStarted.Lazily)

    //endregion

    init {
        // Every value from the relation lookup becomes a ShowUserDetails navigation, including the
        // loading and failure placeholders. The details view can therefore receive a
        // UserWithRelation whose relation is not loaded.
        getUserWithRelationAndNavigateResult.onEach { relation ->
            _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowUserDetails(relation))
        }.launchIn(viewModelScope)

        // Collecting this merge is what starts every SharingStarted.Lazily flow above, and also
        // the unshared blockUserResult. The action flows are MutableSharedFlows without replay, so
        // an action emitted before this collector exists has no subscriber and is dropped.
        merge(
            deleteEventResult,
            likeEventResult,
            unlikeEventResult,
            addReminderResult,
            removeReminderResult,
            getExperiencesResult,
            blockUserResult,
        )
            .filterResourceFailure() // Here we keep only the failures so we can catch all the errors
            .onEach { errorResult -> _error.value = Event(errorResult.error) } // Here we dispatch errors
            .launchIn(viewModelScope) // Here we trigger all the above logic
    }

    class Factory(
        private val mode: Mode,
        private val placeId: Long,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val placesRepository: PlacesRepository,
        private val userRelationRepository: UserRelationRepository,
        private val usersRepository: UsersRepository,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked. This factory only builds UserExperiencesViewModelFlow, and
         * asking it for another class fails with ClassCastException where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return UserExperiencesViewModelFlow(
                mode = mode,
                placeId = placeId,
                timelineEventsRepository = timelineEventsRepository,
                placesRepository = placesRepository,
                userRelationRepository = userRelationRepository,
                usersRepository = usersRepository,
            ) as T
        }
    }

    companion object {
        sealed class Mode {
            object Mine : Mode()
            /**
             * A null activeUserId starts on the first entry of userIds, which must not be empty.
             */
            class Friends(val userIds: List<Long>, val activeUserId: Long?) : Mode()
        }
    }

    /**
     * newLikeCount is the like count expected once the like or unlike has been applied.
     */
    data class LikeRequest(val eventId: String, val newLikeCount: Int)
}
