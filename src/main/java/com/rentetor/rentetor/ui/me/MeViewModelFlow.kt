/*
 * Drives a profile-style screen: it exposes the user's profile, favorite and reminder counts,
 * their timeline events and a per-event like loading state as LiveData, and turns screen callbacks
 * into navigation events or repository calls. Repository flows are shared in viewModelScope with a
 * lazy start and converted with asLiveData. Delete, like and unlike requests are written to action
 * flows, and transformLatest maps each into a Loading-then-result stream. The like and unlike
 * streams are combined back into one loading event id. Collectors started in init route failures
 * from these streams into the error LiveData for the ViewModel's whole life.
 */
package com.rentetor.rentetor.ui.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.filterResourceFailure
import com.rentetor.rentetor.extensions.toResourceCompletable

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Opt-in is needed because flatMapLatest and transformLatest are marked as experimental coroutine
 * API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MeViewModelFlow(
    private val userProfileRepository: UserProfileRepository,
    private val placesRepository: PlacesRepository,
    private val timelineEventsRepository: TimelineEventsRepository,
    private val preferenceStorage: PreferenceStorage
) : ViewModel(), MeContract.ViewModel {

    /**
     * Only experience-loading failures pass through this limiter, so repeats of the same error
     * type can be suppressed there; delete, like and unlike failures bypass it.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation = MediatorLiveData<Event<MeContract.ViewInstructions>>()
    override val navigation: LiveData<Event<MeContract.ViewInstructions>> = _navigation

    /**
     * The repository flow starts on the first subscriber and keeps running until viewModelScope is
     * cancelled; with no replay argument, shareIn keeps no past value for later subscribers.
     */
    private val userProfileResult: SharedFlow<Resource<User?>> =
        userProfileRepository.loadUserProfileAsUserModelFlow().shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Only emissions with non-null data reach the UI, so a loading or failed result without data
     * leaves the last shown user in place.
     */
    override val myUser: LiveData<User> = userProfileResult.mapNotNull { it.data }.asLiveData()

    override val totalFavorites: LiveData<Int> = placesRepository.getFavoritesCountFlow().asLiveData()

    override val totalTryOuts: LiveData<Int> = placesRepository.getReminderCountFlow().asLiveData()

    /**
     * Retry counter: each increment is a new value, and a StateFlow drops a value equal to its
     * current one. The new value lets flatMapLatest cancel the running getUserEventsFlow
     * collection and start a fresh one, for example going from 0 to 1 on the first retry.
     */
    private val experiencesAction = MutableStateFlow(0)
    private val experiencesResult = experiencesAction.flatMapLatest { timelineEventsRepository.getUserEventsFlow() }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    private val _expandedExperienceCommentsEventIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    override val expandedExperienceCommentsEventIds: LiveData<Set<String>> = _expandedExperienceCommentsEventIds.asLiveData()

    /**
     * Loading keeps any cached list visible and falls back to an empty list. A failure that still
     * carries data is shown as data: a null list gives Error, an empty list gives EmptyState, and
     * a list of two events gives Results with those two.
     */
    override val experiencesState: LiveData<MeContract.ViewState.ExperiencesState> = experiencesResult.map { resource ->
        when (resource) {
            is Resource.Loading -> MeContract.ViewState.ExperiencesState.Loading(resource.data ?: emptyList())
            is Resource.Success -> {
                val events = resource.data
                if (events.isEmpty()) MeContract.ViewState.ExperiencesState.EmptyState
                else MeContract.ViewState.ExperiencesState.Results(events)
            }
            is Resource.Failure -> {
                val events = resource.data
                when {
                    events == null -> MeContract.ViewState.ExperiencesState.Error(resource.error)
                    events.isEmpty() -> MeContract.ViewState.ExperiencesState.EmptyState
                    else -> MeContract.ViewState.ExperiencesState.Results(events)
                }
            }

        }
    }.asLiveData()

    /**
     * Null values are filtered out below. Every emitted id is delivered, even the same id twice in
     * a row.
     */
    private val deleteEventAction: MutableSharedFlow<String?> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * Emits Loading, then the repository result. A second id arriving before the first delete
     * returns cancels the first block, so only the latest request's result is emitted.
     */
    private val deleteEventResult = deleteEventAction
        .filterNotNull()
        .transformLatest { eventId ->
            emit(Resource.Loading(null))
            timelineEventsRepository.deleteEventSus(eventId).toResource()
                .also { emit(it) }
        }
        .shareIn(viewModelScope, started = SharingStarted.Lazily)

    /**
     * Starts as null, which filterNotNull drops, so no like request runs until likeClicked sets
     * one.
     */
    private val likeEventAction: MutableStateFlow<LikeRequest?> = MutableStateFlow(null)
    private val likeEventResult = likeEventAction
        .filterNotNull()
        .transformLatest { likeRequest ->
            emit(Resource.Loading(null))
            timelineEventsRepository.likeEventSus(likeRequest.eventId, likeRequest.newLikeCount)
                .toResource()
                .also { emit(it) }
        }
        .shareIn(viewModelScope, started = SharingStarted.Lazily)

    /**
     * Mirrors the like pipeline for removing a like; the two pipelines run independently of each
     * other.
     */
    private val unlikeEventAction: MutableStateFlow<LikeRequest?> = MutableStateFlow(null)
    private val unlikeEventResult = unlikeEventAction
        .filterNotNull()
        .transformLatest { unlikeRequest ->
            emit(Resource.Loading(null))
            timelineEventsRepository.unlikeEventSus(unlikeRequest.eventId, unlikeRequest.newLikeCount)
                .toResource()
                .also { emit(it) }
        }
        .shareIn(viewModelScope, started = SharingStarted.Lazily)

    /**
     * Reports the event id of a like while its result is Loading and null otherwise. Liking e1
     * gives e1 once Loading arrives, then null after Success or Failure. onStart supplies an
     * initial null because combine waits for both inputs, and the result flow emits nothing before
     * the first request.
     */
    private val addLikeLoadingEventId: Flow<String?> = combine(
        likeEventAction,
        likeEventResult,
    ) { likeRequest, isLikeLoading ->
        if (isLikeLoading is Resource.Loading && likeRequest != null) {
            likeRequest.eventId // if null we are not trying to add like
        } else {
            null
        }
    }.onStart { emit(null) }

    private val unLikeLoadingEventId: Flow<String?> = combine(
        unlikeEventAction,
        unlikeEventResult,
    ) { unlikeRequest, isLikeLoading ->
        if (isLikeLoading is Resource.Loading && unlikeRequest != null) {
            unlikeRequest.eventId // if null we are not trying to unlike
        } else {
            null
        }
    }.onStart { emit(null) }

    /**
     * When both are loading, the like id wins; null means no like or unlike is in flight.
     */
    override val likeLoadingEventId: LiveData<String?> = addLikeLoadingEventId
        .combine(unLikeLoadingEventId) { likeEventId, unlikeEventId -> likeEventId ?: unlikeEventId }
        .asLiveData()

    /**
     * Collecting here subscribes to the lazily shared result flows, which starts them. The delete
     * flow has no other collector in this class, so without this a confirmed delete would never
     * reach the repository.
     */
    init {
        merge(
            experiencesResult.toResourceCompletable().filterResourceFailure(),
        )
            .map { failure ->
                if (errorLimiter.shouldEmit(failure.error.type)) {
                    _error.value = Event(failure.error)
                }
            }
            .launchIn(viewModelScope)

        // Failures of user actions skip the limiter, so each one reaches error.
        merge(
            deleteEventResult.filterResourceFailure(),
            likeEventResult.filterResourceFailure(),
            unlikeEventResult.filterResourceFailure(),
        ).map { failure ->
            _error.value = Event(failure.error)
        }.launchIn(viewModelScope)
    }


    /**
     * Does nothing until a user with an avatar URL has been loaded into myUser; null is passed as
     * the second argument.
     */
    override fun avatarClicked() {
        myUser.value?.avatarUrl?.let { avatarUrl ->
            _navigation.value = Event(
                MeContract.ViewInstructions.ShowPhotoPreview(avatarUrl, null)
            )
        }
    }

    override fun settingsClicked() {
        _navigation.value = Event(MeContract.ViewInstructions.NavigateToSettings)
    }

    override fun editProfileClicked() {
        _navigation.value = Event(MeContract.ViewInstructions.ShowEditProfile)
    }

    override fun favoritesClicked() {
        _navigation.value = Event(MeContract.ViewInstructions.NavigateToFavorites)
    }

    override fun tryOutsClicked() {
        _navigation.value = Event(MeContract.ViewInstructions.NavigateToTryOuts)
    }

    override fun connectionsClicked() {
        _navigation.value = Event(MeContract.ViewInstructions.NavigateToConnections)
    }

    override fun aboutClicked() {
        // Navigates only when the loaded user has partner data; otherwise the tap is ignored.
        myUser.value?.partnerData?.let {
            _navigation.value = Event(MeContract.ViewInstructions.NavigateToAbout(it))
        }
    }

    override fun experiencesEmptyStateClicked() {
        _navigation.value = Event(MeContract.ViewInstructions.NavigateToMap)
    }

    override fun experiencesRetryClicked() {
        experiencesAction.value += 1
    }

    override fun postClicked(event: TimelineEvent) {
        _navigation.value = Event(MeContract.ViewInstructions.ShowPostDetails(event))
    }

    override fun placeClicked(event: TimelineEvent) {
        // Opens the event's place rather than the post itself.
        _navigation.value = Event(MeContract.ViewInstructions.ShowPlaceDetails(event.place))
    }

    override fun readMoreClicked(event: TimelineEvent) {
        // plus returns a new set, so the StateFlow sees a changed value and emits. If the id is
        // already present, the result equals the current set and nothing is emitted.
        _expandedExperienceCommentsEventIds.run {
            // A Set keeps repeated taps on the same event from adding it twice.
            value = value.plus(event.eventId)
        }
    }

    override fun likeClicked(event: TimelineEvent) {
        // Ignores taps while any like or unlike is loading, so one request finishes before the
        // next can start.
        if (likeLoadingEventId.value != null) return
        // The requested count is computed locally: an unliked event with 5 likes sends 6, and a
        // liked one with 5 sends 4.
        if (event.isLiked) {
            unlikeEventAction.value = LikeRequest(eventId = event.eventId, newLikeCount = event.likesCount - 1)
        } else {
            likeEventAction.value = LikeRequest(eventId = event.eventId, newLikeCount = event.likesCount + 1)
        }
    }

    override fun totalLikesClicked(event: TimelineEvent) {
        _navigation.value = Event(MeContract.ViewInstructions.ShowTotalLikes(event))
    }

    override fun totalCommentsClicked(event: TimelineEvent) {
        // Opens the same post-details view as postClicked.
        _navigation.value = Event(MeContract.ViewInstructions.ShowPostDetails(event))
    }

    override fun experiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
        // Opens the gallery only when the event has pictures, starting at the page the user was
        // viewing.
        if (event.picturesUrl != null) {
            _navigation.value = Event(
                MeContract.ViewInstructions.ShowPhotosPreview(
                    currentPage,
                    event.picturesUrl,
                    event.pictureDescription,
                )
            )
        }
    }

    override fun editPostClicked(event: TimelineEvent) {
        _navigation.value = Event(MeContract.ViewInstructions.ShowEditPost(event))
    }

    override fun deletePostClicked(event: TimelineEvent) {
        // Only asks for confirmation; deletion starts in deletePostConfirmed.
        _navigation.value = Event(MeContract.ViewInstructions.ShowDeletePostConfirmationDialog(event.eventId))
    }

    override fun deletePostConfirmed(eventId: String) {
        // tryEmit does not suspend. The extra buffer slot lets it store an id for a collector that
        // has not yet taken the previous one.
        deleteEventAction.tryEmit(eventId)
    }

    override fun commentClicked(event: TimelineEvent) {
        _navigation.value = Event(MeContract.ViewInstructions.ShowPostDetailsComment(event))
    }

    override fun mentionClicked(userId: Long) {
        val rentetorUserId = preferenceStorage.rentetorUserId
        // When no user id is stored, every mention navigates, including one of the current user.
        if (rentetorUserId != null && rentetorUserId == userId) {
            // a mention of the current user opens nothing
        } else {
            _navigation.value = Event(MeContract.ViewInstructions.NavigateToPrepareUserDetails(userId))
        }
    }

    override fun openEventOptions(event: TimelineEvent) {
        TODO("Not yet implemented")
    }

    /**
     * This is not a data class, so the StateFlow compares requests by identity. Every new request
     * emits, even one equal in content to the previous.
     */
    private class LikeRequest(val eventId: String, val newLikeCount: Int)

    /**
     * Builds the ViewModel from the four dependencies it holds.
     */
    class Factory(
        private val userProfileRepository: UserProfileRepository,
        private val placesRepository: PlacesRepository,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val preferenceStorage: PreferenceStorage,
    ) : ViewModelProvider.Factory {

        /**
         * create ignores modelClass and casts the result, so a request for any other ViewModel
         * type fails at the cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            MeViewModelFlow(
                userProfileRepository,
                placesRepository,
                timelineEventsRepository,
                preferenceStorage,
            ) as T
    }
}
