/*
 * Backs the profile screen by exposing the signed-in user's profile, favorite and reminder counts,
 * and their timeline events as LiveData. Click handlers mostly turn into navigation events, while
 * like, unlike and delete run through ActionWithResult pipelines. Loading of timeline events is
 * driven by experiencesAction, which is switch-mapped to the repository and then mapped into an
 * ExperiencesState. Failures from that load pass through an error limiter before reaching error.
 * Failures from the three actions are merged into error directly. Like progress is tracked by
 * event id so that a second like tap is ignored while one is still pending.
 */
package com.rentetor.rentetor.ui.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui.me.MeContract.ViewInstructions
import com.rentetor.rentetor.ui.me.MeContract.ViewState.ExperiencesState.EmptyState
import com.rentetor.rentetor.ui.me.MeContract.ViewState.ExperiencesState.Error
import com.rentetor.rentetor.ui.me.MeContract.ViewState.ExperiencesState.Loading
import com.rentetor.rentetor.ui.me.MeContract.ViewState.ExperiencesState.Results

/**
 * All four dependencies are passed in by Factory below; the repositories supply every LiveData
 * source, and preferenceStorage is used only to recognise the signed-in user's id.
 */
class MeViewModel(
        private val userProfileRepository: UserProfileRepository,
        private val placesRepository: PlacesRepository,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val preferenceStorage: PreferenceStorage
) : ViewModel(), MeContract.ViewModel {

    /**
     * Only failures from loading experiences are throttled by this limiter; failures from delete,
     * like and unlike bypass it.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()
    /**
     * Fed by the two sources added in init; nothing else writes to it.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    /**
     * Written only by the click handlers below, each value wrapped in an Event.
     */
    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    override val totalFavorites: LiveData<Int> = placesRepository.favoritesCount

    /**
     * Try-outs are counted from the places repository's reminder count.
     */
    override val totalTryOuts: LiveData<Int> = placesRepository.reminderCount

    private val userProfileResult: LiveData<Resource<User?>> = userProfileRepository.loadUserProfileAsUserModel()

    /**
     * mapNotNull skips resources whose data is null, so while a reload is loading or has failed,
     * observers keep the last user that loaded.
     */
    override val myUser: LiveData<User> = userProfileResult.mapNotNull { it.data }

    /**
     * Starts holding Unit so the first load runs as soon as experiencesResult is observed. Setting
     * Unit again makes switchMapLives call getUserEvents once more and drop the previous source.
     */
    private val experiencesAction = MutableLiveData(Unit)
    private val experiencesResult: LiveData<Resource<List<TimelineEvent>>> =
            experiencesAction.switchMapLives { timelineEventsRepository.getUserEvents() }

    /**
     * Ids of events whose comments the user expanded with read more; it starts empty and ids are
     * only ever added.
     */
    private val _expandedExperienceCommentsEventIds = MutableLiveData<Set<String>>(emptySet())
    override val expandedExperienceCommentsEventIds: LiveData<Set<String>> = _expandedExperienceCommentsEventIds

    override val experiencesState: LiveData<MeContract.ViewState.ExperiencesState> =
            experiencesResult.mapLives {
                // Loading with null data becomes Loading(emptyList()). Success with an empty list
                // becomes EmptyState. A Failure that still carries cached data [a, b] shows
                // Results([a, b]). Only a Failure whose data is null shows Error.
                when (it) {
                    is Resource.Loading -> Loading(it.data ?: emptyList())
                    is Resource.Success -> if (it.data.isEmpty()) EmptyState else Results(it.data)
                    is Resource.Failure -> it.data?.let { currentData ->
                        if (currentData.isEmpty()) EmptyState else Results(currentData)
                    } ?: Error(it.error)
                }
            }

    /**
     * Its failures are routed to error in init; a successful delete does not touch
     * experiencesAction here.
     */
    private val deleteEventAction = ActionWithResult<String, Unit> { eventId ->
        timelineEventsRepository.deleteEvent(eventId)
    }

    /**
     * newLikeCount is the count after the change is applied. For example, a like on an event with
     * 5 likes sends 6.
     */
    data class LikeRequest(val eventId: String, val newLikeCount: Int)

    private val likeEventAction = ActionWithResult<LikeRequest, Unit> { request ->
        timelineEventsRepository.likeEvent(request.eventId, request.newLikeCount).toCompletable()
    }

    private val unlikeEventAction = ActionWithResult<LikeRequest, Unit> { request ->
        timelineEventsRepository.unlikeEvent(request.eventId, request.newLikeCount).toCompletable()
    }

    init {
        // The experiences resource is reduced to a completable and only its failures are kept.
        // Each failure is posted only when the limiter allows that error type.
        _error.addSource(merge(experiencesResult
                .toCompletable()
                .filterFailure())
        ) {
            if (errorLimiter.shouldEmit(it.error.type)) {
                _error.value = Event(it.error)
            }
        }

        // Action failures are posted every time, with no limiter check.
        _error.addSource(merge(
                deleteEventAction.result.filterFailure(),
                likeEventAction.result.filterFailure(),
                unlikeEventAction.result.filterFailure()
        )) {
            _error.value = Event(it.error)
        }
    }

    /**
     * Emits the requested event id while the like result is Loading and absent otherwise.
     * startWith gives it a value before any like has been requested.
     */
    private val addLikeLoadingEventId = combineLatest(
            likeEventAction.requestLiveData, likeEventAction.result
    ) { request, isLikeLoading ->
        val eventId = if (isLikeLoading is Resource.Loading) request.eventId else null
        Optional.ofNullable(eventId)
    }.startWith(Optional.absent())

    private val unLikeLoadingEventId = combineLatest(
            unlikeEventAction.requestLiveData, unlikeEventAction.result
    ) { request, isLikeLoading ->
        val eventId = if (isLikeLoading is Resource.Loading) request.eventId else null
        Optional.ofNullable(eventId)
    }.startWith(Optional.absent())

    /**
     * Null when neither action is loading; if both are loading, the like's event id wins over the
     * unlike's.
     */
    override val likeLoadingEventId = combineLatest(addLikeLoadingEventId, unLikeLoadingEventId) { likeLoadingUserId, unLikeLoadingUserId ->
        likeLoadingUserId.orNull() ?: unLikeLoadingUserId.orNull()
    }

    override fun avatarClicked() {
        // Does nothing when the profile has not loaded yet or has no avatar URL.
        myUser.value?.avatarUrl?.let {
            _navigation.value = Event(ViewInstructions.ShowPhotoPreview(it, null))
        }
    }

    override fun settingsClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToSettings)
    }

    override fun editProfileClicked() {
        _navigation.value = Event(ViewInstructions.ShowEditProfile)
    }

    override fun favoritesClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToFavorites)
    }

    override fun tryOutsClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToTryOuts)
    }

    override fun connectionsClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToConnections)
    }

    override fun aboutClicked() {
        // The about screen opens only for users that carry partnerData.
        myUser.value?.partnerData?.let {
            _navigation.value = Event(ViewInstructions.NavigateToAbout(it))
        }
    }

    override fun experiencesEmptyStateClicked() {
        _navigation.value = Event(ViewInstructions.NavigateToMap)
    }

    override fun experiencesRetryClicked() {
        // Re-triggers the switchMap above, which reloads the user's events.
        experiencesAction.value = Unit
    }

    override fun postClicked(event: TimelineEvent) {
        _navigation.value = Event(MeContract.ViewInstructions.ShowPostDetails(event))
    }

    override fun placeClicked(event: TimelineEvent) {
        _navigation.value = Event(ViewInstructions.ShowPlaceDetails(event.place))
    }

    override fun readMoreClicked(event: TimelineEvent) {
        // Adding an id that is already expanded leaves the set unchanged.
        _expandedExperienceCommentsEventIds.value = _expandedExperienceCommentsEventIds.value?.plus(event.eventId)
    }

    override fun likeClicked(event: TimelineEvent) {
        // Any pending like or unlike blocks further taps on every event, not just the one being
        // liked. Otherwise, an event with isLiked false and likesCount 5 sends a like with 6, and
        // an already liked one sends an unlike with 4.
        if (likeLoadingEventId.value != null) return
        if (event.isLiked) {
            unlikeEventAction.call(LikeRequest(event.eventId, event.likesCount - 1))
        } else {
            likeEventAction.call(LikeRequest(event.eventId, event.likesCount + 1))
        }
    }

    override fun totalLikesClicked(event: TimelineEvent) {
        _navigation.value = Event(ViewInstructions.ShowTotalLikes(event))
    }

    override fun totalCommentsClicked(event: TimelineEvent) {
        _navigation.value = Event(ViewInstructions.ShowPostDetails(event))
    }

    override fun experiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
        event.picturesUrl?.let {
            _navigation.value = Event(
                    ViewInstructions.ShowPhotosPreview(currentPage, it, event.pictureDescription)
            )
        }
    }

    override fun editPostClicked(event: TimelineEvent) {
        _navigation.value = Event(ViewInstructions.ShowEditPost(event))
    }

    override fun deletePostClicked(event: TimelineEvent) {
        // Only asks for confirmation; the delete itself runs in deletePostConfirmed once the
        // dialog confirms.
        _navigation.value = Event(ViewInstructions.ShowDeletePostConfirmationDialog(event.eventId))
    }

    override fun deletePostConfirmed(eventId: String) {
        deleteEventAction.call(eventId)
    }

    override fun commentClicked(event: TimelineEvent) {
        _navigation.value = Event(ViewInstructions.ShowPostDetailsComment(event))
    }

    override fun mentionClicked(userId: Long) {
        // Mentions of the signed-in user do not open a user details screen
        if (preferenceStorage.rentetorUserId != userId) {
            _navigation.value = Event(ViewInstructions.NavigateToPrepareUserDetails(userId))
        }
    }

    override fun openEventOptions(event: TimelineEvent) {
        TODO("Not yet implemented")
    }

    /**
     * Carries the same four dependencies as the view model so the framework can construct it.
     */
    class Factory(
            private val userProfileRepository: UserProfileRepository,
            private val placesRepository: PlacesRepository,
            private val timelineEventsRepository: TimelineEventsRepository,
            private val preferenceStorage: PreferenceStorage
    ) : ViewModelProvider.Factory {

        /**
         * Builds a MeViewModel whatever modelClass is requested and casts it to T.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T = MeViewModel(
                userProfileRepository, placesRepository, timelineEventsRepository, preferenceStorage
        ) as T
    }
}
