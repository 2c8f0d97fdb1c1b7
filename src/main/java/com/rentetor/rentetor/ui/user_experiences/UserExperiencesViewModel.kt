/*
 * Backs a screen that lists timeline experiences at one place: either the current user's own, or
 * those of a list of friends shown one at a time. View callbacks either set MutableLiveData
 * triggers, which switchMapLives turns into repository calls, or call ActionWithResult actions.
 * Derived LiveData expose the list, loading flags, arrow visibility and which event has a like or
 * reminder request pending. Failures from every repository call feed one error stream, and
 * navigation requests are wrapped in Event objects. In Friends mode, activeFriendUserId and
 * getExperiencesAction are always set together, so the user shown and the experiences loaded stay
 * in step.
 */
package com.rentetor.rentetor.ui.user_experiences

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
import com.snakydesign.livedataextensions.toSingleLiveData
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.with

class UserExperiencesViewModel(
    private val mode: Mode,
    placeId: Long,
    timelineEventsRepository: TimelineEventsRepository,
    placesRepository: PlacesRepository,
    userRelationRepository: UserRelationRepository,
    val usersRepository: UsersRepository
) : ViewModel(), UserExperiencesContract.ViewModel {

    companion object {
        /**
         * Chooses the data source. Mine loads the current user's experiences at the place. Friends
         * pages through userIds in list order.
         */
        sealed class Mode {
            object Mine : Mode()
            /**
             * activeUserId picks the starting friend; when it is null the first id in userIds is
             * used. userIds must not be empty, because first() throws on an empty list.
             */
            class Friends(val userIds: List<Long>, val activeUserId: Long?) : Mode()
        }
    }

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation = MediatorLiveData<Event<UserExperiencesContract.ViewInstructions>>()
    override val navigation: LiveData<Event<UserExperiencesContract.ViewInstructions>> = _navigation

    /**
     * Only gets a value in Friends mode. In Mine mode it never emits, so isNotFirstUser and
     * isNotLastUser never emit either.
     */
    private val activeFriendUserId = MutableLiveData<Long>().apply {
        if (mode is Mode.Friends) {
            value = mode.activeUserId ?: mode.userIds.first()
        }
    }
    /**
     * The initial value starts the first load at construction time. It is null only in Mine mode,
     * which is why the Friends branch below can use userId!!.
     */
    private val getExperiencesAction = MutableLiveData<Long?>(when (mode) {
        Mode.Mine -> null
        is Mode.Friends -> mode.activeUserId ?: mode.userIds.first()
    })
    /**
     * Each new value of getExperiencesAction swaps to a fresh repository LiveData for that user,
     * so the list, the loading flag and the errors all follow the latest request.
     */
    private val getExperiencesResult = getExperiencesAction.switchMapLives { userId ->
        when (mode) {
            Mode.Mine -> timelineEventsRepository.getMyExperiencesByPlace(placeId)
            is Mode.Friends -> timelineEventsRepository.getExperiencesByUserAndPlace(userId!!, placeId)
        }
    }
    override val experiences: LiveData<List<TimelineEvent>> = getExperiencesResult
            .mapNotNull { it.data }
    /**
     * True while the current request is in Resource.Loading; experiences above skips emissions
     * whose data is null.
     */
    override val isLoadingExperiences: LiveData<Boolean> = getExperiencesResult.mapLives { it is Resource.Loading }

    private val isNotFirstUser: LiveData<Boolean> = activeFriendUserId.mapLives { id ->
        if (mode !is Mode.Friends) false else mode.userIds.first() != id
    }
    private val isNotLastUser: LiveData<Boolean> = activeFriendUserId.mapLives { id ->
        if (mode !is Mode.Friends) false else mode.userIds.last() != id
    }
    private val _isPreviousExperienceButtonVisible = MutableLiveData<Boolean>(false)
    /**
     * Emits the latest value from either source. It starts false and then follows isNotFirstUser.
     * In Mine mode only the false start value is ever seen.
     */
    override val isPreviousExperienceButtonVisible: LiveData<Boolean> = merge(
            _isPreviousExperienceButtonVisible, isNotFirstUser
    )
    /**
     * Starts true in Friends mode when there is more than one friend, before isNotLastUser takes
     * over. For example, with userIds [5] it stays false.
     */
    private val _isNextExperienceButtonVisible = MutableLiveData<Boolean>(when (mode) {
        Mode.Mine -> false
        is Mode.Friends -> mode.userIds.size > 1
    })
    override val isNextExperienceButtonVisible: LiveData<Boolean> = merge(
            _isNextExperienceButtonVisible, isNotLastUser
    )

    private val deleteEventAction = ActionWithResult<String, Unit>(timelineEventsRepository::deleteEvent)

    private val likeEventAction = ActionWithResult<LikeRequest, Unit> {
        timelineEventsRepository.likeEvent(it.eventId, it.newLikeCount)
    }
    private val unlikeEventAction = ActionWithResult<LikeRequest, Unit> {
        timelineEventsRepository.unlikeEvent(it.eventId, it.newLikeCount)
    }
    private val addReminderAction = ActionWithResult<TimelineEvent, Unit> {
        placesRepository.addReminder(it.place.id)
    }
    private val removeReminderAction = ActionWithResult<TimelineEvent, Unit> {
        // reminderClicked only routes here when reminderStatus is non-null, so the !! holds for
        // calls made through it.
        placesRepository.removeReminder(it.place.reminderStatus!!.id)
    }

    /**
     * Holds the id of the event whose like request is in Resource.Loading, and is absent
     * otherwise. startWith gives an absent value up front, so likeLoadingEventId can be computed
     * before any like has been sent.
     */
    private val addLikeLoadingEventId = combineLatest(likeEventAction.requestLiveData, likeEventAction.result) { request, isLikeLoading ->
        Optional.ofNullable(if (isLikeLoading is Resource.Loading) request.eventId else null)
    }.startWith(Optional.absent())
    private val unLikeLoadingEventId = combineLatest(unlikeEventAction.requestLiveData, unlikeEventAction.result) { request, isLikeLoading ->
        Optional.ofNullable(if (isLikeLoading is Resource.Loading) request.eventId else null)
    }.startWith(Optional.absent())
    /**
     * Null when neither the like nor the unlike request is loading. likeClicked reads this value
     * to allow only one like or unlike at a time.
     */
    override val likeLoadingEventId = combineLatest(addLikeLoadingEventId, unLikeLoadingEventId) { likeLoadingUserId, unLikeLoadingUserId ->
        likeLoadingUserId.orNull() ?: unLikeLoadingUserId.orNull()
    }

    private val addReminderLoadingEventId = combineLatest(addReminderAction.requestLiveData, addReminderAction.result) { event, isLikeLoading ->
        Optional.ofNullable(if (isLikeLoading is Resource.Loading) event.eventId else null)
    }.startWith(Optional.absent())
    private val removeReminderLoadingEventId = combineLatest(removeReminderAction.requestLiveData, removeReminderAction.result) { event, isLikeLoading ->
        Optional.ofNullable(if (isLikeLoading is Resource.Loading) event.eventId else null)
    }.startWith(Optional.absent())
    /**
     * Same scheme as likeLoadingEventId, applied to the add and remove reminder requests.
     * reminderClicked reads it to refuse a second request while one is pending.
     */
    override val reminderLoadingEventId = combineLatest(addReminderLoadingEventId, removeReminderLoadingEventId) { addReminderLoadingUserId, removeReminderLoadingUserId ->
        addReminderLoadingUserId.orNull() ?: removeReminderLoadingUserId.orNull()
    }

    /**
     * Starts as an empty set, so the let in readMoreClicked always runs.
     */
    private val _expandedExperienceCommentsEventIds = MutableLiveData<Set<String>>(emptySet())
    override val expandedExperienceCommentsEventIds: LiveData<Set<String>> = _expandedExperienceCommentsEventIds

    private val blockUserAction = MutableLiveData<User>()
    private val blockUserResult = blockUserAction.switchMapLives(usersRepository::blockUser)

    private val getUserWithRelationAndNavigateEvent = MutableLiveData<User>()
    /**
     * Loads the clicked user's relation and pairs it with the user via with. The init block turns
     * the result into a ShowUserDetails navigation.
     */
    private val getUserWithRelationAndNavigateResult: LiveData<UserWithRelation> = getUserWithRelationAndNavigateEvent.switchMapLives { user ->
        userRelationRepository.getUserRelation(user.id)
                .mapLives { user with it }
                .toSingleLiveData()
    }

    init {
        _navigation.addSource(getUserWithRelationAndNavigateResult) {
            _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowUserDetails(it))
        }

        // Collects the results of all repository calls into one stream; each failure that
        // filterFailure passes on becomes a one-shot error Event.
        _error.addSource(merge(
                deleteEventAction.result.toCompletable(),
                likeEventAction.result.toCompletable(),
                unlikeEventAction.result.toCompletable(),
                addReminderAction.result.toCompletable(),
                removeReminderAction.result.toCompletable(),
                getExperiencesResult.toCompletable(),
                blockUserResult.toCompletable()
        ).filterFailure()) {
            _error.value = Event(it.error)
        }
    }

    override fun backClicked() {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.NavigateUp)
    }

    override fun previousExperienceClicked() {
        if (mode !is Mode.Friends) {
            return
        }
        // Safe to dereference because activeFriendUserId is always set in Friends mode.
        val userId = activeFriendUserId.value!!
        val userIndex = mode.userIds.indexOf(userId)
        // Also rejects -1, when the id is not in the list. Example: with userIds [5, 8, 9] and
        // active 8, the index is 1, so 5 becomes active and its experiences load.
        if (userIndex > 0) {
            val nextUserId = mode.userIds[userIndex - 1]
            activeFriendUserId.value = nextUserId
            getExperiencesAction.value = nextUserId
        }
    }

    override fun nextExperienceClicked() {
        if (mode !is Mode.Friends) {
            return
        }
        val userId = activeFriendUserId.value!!
        val userIndex = mode.userIds.indexOf(userId)
        // Example: with userIds [5, 8, 9] and active 8, the index is 1, which is below 2, so 9
        // becomes active. With active 9, the index is 2 and nothing happens.
        if (userIndex != -1 && userIndex < mode.userIds.size - 1) {
            val nextUserId = mode.userIds[userIndex + 1]
            activeFriendUserId.value = nextUserId
            getExperiencesAction.value = nextUserId
        }
    }

    override fun refresh() {
        // Re-sends the current trigger value, so switchMapLives asks the repository again for the
        // same user, or for the own list in Mine mode.
        getExperiencesAction.value = when (mode) {
            Mode.Mine -> null
            is Mode.Friends -> activeFriendUserId.value!!
        }
    }

    override fun userClicked(user: User) {
        // Clicks on the current user's own profile open nothing.
        if (user.isOurOwnUser) {
            return
        }
        getUserWithRelationAndNavigateEvent.value = user
    }

    override fun placeClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPlaceDetails(event.place))
    }

    override fun reminderClicked(event: TimelineEvent) {
        // Drops the click while any reminder request is loading, whatever event it is for.
        if (reminderLoadingEventId.value != null) {
            return
        }
        // The current reminderStatus decides the toggle: an existing reminder is removed,
        // otherwise one is added.
        if (event.place.reminderStatus != null) {
            removeReminderAction.call(event)
        } else {
            addReminderAction.call(event)
        }
    }

    override fun readMoreClicked(event: TimelineEvent) {
        // Adding to a Set ignores repeats, so clicking twice on the same event leaves the set
        // unchanged.
        _expandedExperienceCommentsEventIds.value = _expandedExperienceCommentsEventIds.value?.let {
            it + event.eventId
        }
    }

    override fun likeClicked(event: TimelineEvent) {
        // Drops the click while any like or unlike request is still loading.
        if (likeLoadingEventId.value != null) {
            return
        }
        // Sends the count the event will have after the toggle. For example, a liked event with 10
        // likes sends an unlike with 9.
        if (event.isLiked) {
            unlikeEventAction.call(LikeRequest(event.eventId, event.likesCount - 1))
        } else {
            likeEventAction.call(LikeRequest(event.eventId, event.likesCount + 1))
        }
    }

    override fun totalLikesClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowTotalLikes(event))
    }

    override fun totalCommentsClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPostDetails(event))
    }

    override fun postClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPostDetails(event))
    }

    override fun commentClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPostDetailsComment(event))
    }

    override fun mentionClicked(userId: Long) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.NavigateToPrepareUserDetails(userId))
    }

    override fun experiencePhotoClicked(position: Int, event: TimelineEvent) {
        // Photos preview opens only when the event has a picture list; position is passed through
        // unchanged.
        event.picturesUrl?.let {
            _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowPhotosPreview(position, it))
        }
    }

    override fun editPostClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowEditPost(event))
    }

    override fun deletePostClicked(event: TimelineEvent) {
        // Deletion waits for the view to confirm; deletePostConfirmed then runs the delete, and
        // any failure surfaces through error.
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowDeletePostConfirmationDialog(event.eventId))
    }

    override fun deletePostConfirmed(eventId: String) {
        deleteEventAction.call(eventId)
    }

    override fun onBlockActionClicked(user: User) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowUnfollowConfirmationDialog(user))
    }

    override fun onReportPostActionClicked(event: TimelineEvent) {
        _navigation.value = Event(UserExperiencesContract.ViewInstructions.ShowReportBottomSheet(event))
    }

    override fun blockUserConfirmed(user: User) {
        // Each new user starts a blockUser call, whose failures reach error through the merge in
        // init.
        blockUserAction.value = user
    }

    /**
     * newLikeCount is the like count after the change, not the change itself.
     */
    data class LikeRequest(val eventId: String, val newLikeCount: Int)

    class Factory(
        private val mode: Mode,
        private val placeId: Long,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val placesRepository: PlacesRepository,
        private val userRelationRepository: UserRelationRepository,
        private val usersRepository: UsersRepository
    ) : ViewModelProvider.Factory {
        /**
         * Builds this view model whatever modelClass is asked for, and casts the result to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>) = UserExperiencesViewModel(
                mode, placeId, timelineEventsRepository, placesRepository, userRelationRepository, usersRepository
        ) as T
    }
}
