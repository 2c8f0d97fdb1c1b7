/*
 * Backs the map marker bubble for one place at a time: a single selected-place input fans out
 * through LiveData chains into details, distance, favorite, reminder, experience and tryout-note
 * streams for the view to observe. Click handlers read the latest derived values and either post a
 * one-shot navigation event or push a request into an action LiveData or an ActionWithResult. The
 * matching switchMap chain runs the repository call, and its results feed the loading flags, the
 * navigation stream and the error stream. The draft note, the transient reminder status and the
 * saved-to-favorites flag are internal so the result lambdas, which receive this ViewModel, can
 * write them. Handlers do nothing useful until setSelectedPlace has supplied a place and its
 * details have loaded.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.filterNotNull
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.toSingleLiveData
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.FavoritePlaceStatus
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserAvatar
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toOptional
import com.rentetor.rentetor.ui.map.place_bubble.PlaceBubbleContract.ViewInstruction
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.LocationService

/**
 * ViewModel for the custom map marker InfoWindow.
 */
@Suppress("TooManyFunctions")
internal class PlaceBubbleViewModel(
    placesRepository: PlacesRepository,
    userProfileRepository: UserProfileRepository,
    locationService: LocationService,
    timelineEventsRepository: TimelineEventsRepository,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel(), PlaceBubbleContract.ViewModel {

    /**
     * A null place hides the bubble: isVisible maps this nullable source directly, while every
     * other chain starts from the non-null copy below.
     */
    private val selectedPlace = MutableLiveData<Place?>(null)
    /**
     * Dropping nulls means a deselection leaves the downstream streams holding the last place's
     * values instead of clearing them.
     */
    private val selectedPlaceData = selectedPlace.filterNotNull()

    override val isVisible: LiveData<Boolean> = selectedPlace.mapLives(IsVisiblePredicate)

    /**
     * switchMap starts a fresh details load for each emitted place and stops following the
     * previous place's load.
     */
    private val placeDetailsResult = selectedPlaceData.switchMapLives(PlaceDetailsResultMapper(placesRepository))

    /**
     * Resources without data are dropped, so the bubble keeps showing the last loaded details.
     */
    private val placeDetailsData = placeDetailsResult.mapNotNull(PlaceDetailsDataMapper)

    override val photo = placeDetailsData.mapLives(PlacePhotoMapper)

    /**
     * Loaded once when the ViewModel is built, not per place; userProfileResult below is this same
     * LiveData.
     */
    private val currentUser = userProfileRepository.loadUserProfile(
        fetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL
    )
    /**
     * Null while the profile resource carries no data yet.
     */
    override val currentUserAvatar = currentUser.mapLives { it.data?.avatarUrl }

    private val lastKnownLocation = locationService.getLastKnownLocation()
    /**
     * The unchecked cast fixes the element type to Optional<Location> so it can be passed to
     * combineLatest.
     */
    private val lastKnownLocationData = lastKnownLocation.mapLives(LastKnownLocationMapper).toOptional() as LiveData<Optional<Location>>

    /**
     * Recomputed whenever either the place or the location emits; nothing is emitted until both
     * sources have emitted once.
     */
    override val distanceToPlaceInMeters = combineLatest(
        selectedPlaceData,
        lastKnownLocationData,
        PlaceBubbleViewModelDistanceToPlaceInMetersLambda
    )

    override val isFavorite = placeDetailsData.mapLives(PlaceBubbleViewModelIsFavoriteLambda)

    override val totalNumberOfCommunityFavorites = placeDetailsData.mapLives(TotalFavoritesSelector)

    override val communityFavoritesUsersAvatars =
        placeDetailsData.mapLives(PlaceBubbleViewModelCommunityFavoritesUsersAvatarsLambda)

    /**
     * Written from outside this class's methods and merged with the reminder from the loaded
     * details.
     */
    internal val transientReminderStatus = MutableLiveData<ReminderPlaceStatus?>()

    private val placeReminderStatus = placeDetailsData.mapLives(PlaceReminderStatusMapper)

    /**
     * Whichever source emitted last wins, so a transient value holds only until the next details
     * emission overwrites it.
     */
    private val reminderStatus = merge(transientReminderStatus, placeReminderStatus)

    override val isCommunityFavoritesVisible = totalNumberOfCommunityFavorites
        .mapLives(PlaceBubbleViewModelIsCommunityFavoritesVisibleLambda)

    override val isTryout = placeDetailsData.mapLives(IsTryoutPredicate)

    override val placeName = placeDetailsData.mapLives(PlaceNameMapper)

    override val placeComment = placeDetailsData.mapLives(PlaceCommentMapper)

    override val isShowingClaimedBadge = placeDetailsData.mapLives(IsShowingClaimedBadgePredicate)
    override val isGetDirectionsShowing = placeDetailsData.mapLives(IsGetDirectionsShowingPredicate)

    /**
     * Started with call(place.id); its result stream feeds isReminderLoading and the error stream.
     */
    private val addReminderAction = ActionWithResult(PlaceBubbleViewModelAddReminderActionLambda(placesRepository))

    private val removeReminderAction = MutableLiveData<ReminderPlaceStatus>()

    /**
     * A new remove request replaces the one being followed; each success also hides the keyboard.
     */
    private val removeReminderResult = removeReminderAction.switchMapLives(RemoveReminderAction(placesRepository))
        .doOnSuccess { _navigation.value = Event(PlaceBubbleContract.ViewInstruction.HideIme) }

    private val addFavoriteAction = MutableLiveData<Place>()

    /**
     * A success sets the saved-to-favorites flag and goes on to adding an experience.
     */
    private val addFavoriteResult = addFavoriteAction
        .switchMapLives(PlaceBubbleViewModelAddFavoriteResultLambda(this, placesRepository))

    /**
     * Called with the place's favoriteStatus from removingFavoriteByAlertDialog.
     */
    private val removeFavoriteAction = ActionWithResult(RemoveFavoriteAction(placesRepository))

    override val mainPlaceType = placeDetailsData.mapNotNull(MainPlaceTypeMapper)

    /**
     * startWith(false) on each side lets the combined flag emit before either favorite request has
     * run; favoriteClicked refuses to act while it is true.
     */
    override val isFavoriteLoading = combineLatest(
        addFavoriteResult.mapLives(PlaceBubbleViewModelIsFavoriteLoadingLambda).startWith(false),
        removeFavoriteAction.result.mapLives(PlaceBubbleViewModelIsFavoriteLoadingSecondLambda).startWith(false),
        IsFavoriteLoadingCombiner
    )

    /**
     * Same shape as isFavoriteLoading, guarding reminderClicked.
     */
    override val isReminderLoading = combineLatest(
        addReminderAction.result.mapLives(IsReminderLoadingPredicate).startWith(false),
        removeReminderResult.mapLives(IsReminderLoadingStatusPredicate).startWith(false),
        ReminderLoadingCombiner
    )

    /**
     * Internal so the result lambdas, which get this ViewModel, can post instructions too.
     */
    internal val _navigation = MediatorLiveData<Event<PlaceBubbleContract.ViewInstruction>>()
    override val navigation: LiveData<Event<PlaceBubbleContract.ViewInstruction>> = _navigation

    /**
     * Only the load failures in init pass through this limiter; action failures always reach the
     * view.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    /**
     * Re-queried for each selected place; older places' results are no longer followed.
     */
    private val myExperiencesByPlaceResult = selectedPlaceData.switchMapLives(MyExperiencesByPlaceMapper(timelineEventsRepository))

    private val userProfileResult = currentUser
    /**
     * Cleared in init when a favorite is removed successfully.
     */
    internal val _isShowingSavedToYourFavorite = MutableLiveData(false)

    /**
     * This is true only after an add in this session succeeded. startWith(false) covers the time
     * before either source emits.
     */
    override val isShowingSavedToYourFavorite = combineLatest(
        addFavoriteResult,
        _isShowingSavedToYourFavorite,
        IsShowingSavedToYourFavoriteCombiner
    ).startWith(false)

    override val userAvatar = userProfileResult.mapLives { it.data?.avatarUrl }

    /**
     * Experiences show for favorites; the avatar comes from the profile whatever its state.
     */
    override val myExperiences = combineLatest(
        myExperiencesByPlaceResult,
        isFavorite,
        userProfileResult
    ) { experiencesResult, favorite, userProfile ->
        @Suppress("UNCHECKED_CAST")
        ExperiencesStateMapper(experiencesResult, favorite, userProfile as Resource<UserProfile>)
    }

    /**
     * Absent means no note editor is open; Optional.of("") opens an empty editor, and any present
     * value is the current draft text.
     */
    internal val insertingTryoutNoteInput = MutableLiveData<Optional<String>>(Optional.absent())

    /**
     * Each request pairs the reminder that owns the note with the text to store; the delete
     * request needs only the reminder.
     */
    private val addTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()
    private val addTryoutNoteResult = addTryoutNoteAction.switchMapLives(PlaceBubbleViewModelAddTryoutNoteResultLambda(this, placesRepository))
    private val editTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()
    private val editTryoutNoteResult = editTryoutNoteAction.switchMapLives(PlaceBubbleViewModelEditTryoutNoteResultLambda(this, placesRepository))
    private val deleteTryoutNoteAction = MutableLiveData<ReminderPlaceStatus>()
    private val deleteTryoutNoteResult = deleteTryoutNoteAction.switchMapLives(PlaceBubbleViewModelDeleteTryoutNoteResultLambda(this, placesRepository))

    /**
     * These three flags block save, cancel and delete while any note request is in flight.
     */
    private val isAddTryoutNoteLoading = addTryoutNoteResult
        .mapLives(PlaceBubbleViewModelIsAddTryoutNoteLoadingLambda)
        .startWith(false)
    private val isEditTryoutNoteLoading = editTryoutNoteResult
        .mapLives(PlaceBubbleViewModelIsEditTryoutNoteLoadingLambda)
        .startWith(false)
    private val isDeleteTryoutNoteLoading = deleteTryoutNoteResult
        .mapLives(PlaceBubbleViewModelIsDeleteTryoutNoteLoadingLambda)
        .startWith(false)

    /**
     * A missing reminder hides the note; a draft with no saved note means inserting, a draft with
     * a saved note means editing; without a draft, the saved note picks Empty or Present.
     */
    override val tryoutNoteState = combineLatest(
        reminderStatus.toOptional() as LiveData<Optional<ReminderPlaceStatus>>,
        insertingTryoutNoteInput.distinctUntilChangedLives(),
        isAddTryoutNoteLoading,
        isEditTryoutNoteLoading,
        isDeleteTryoutNoteLoading,
        TryoutNoteStateSelector
    ).distinctUntilChangedLives()

    /**
     * Failures from every action are turned into error events unconditionally.
     */
    init {
        _error.addSource(
            merge(
                removeReminderResult.toCompletable().filterFailure(),
                addReminderAction.result.toCompletable().filterFailure(),
                removeFavoriteAction.result.toCompletable().filterFailure(),
                addFavoriteResult.toCompletable().filterFailure(),
                addTryoutNoteResult.filterFailure(),
                editTryoutNoteResult.filterFailure(),
                deleteTryoutNoteResult.filterFailure()
            )
        ) { result -> _error.value = Event(result.error) }
        // A removed favorite is no longer saved, so the banner hides.
        _error.addSource(removeFavoriteAction.result) { result ->
            if (result is Resource.Success) _isShowingSavedToYourFavorite.value = false
        }

        // Load failures are converted to single-emission streams and filtered by errorLimiter per
        // error type before reaching the view.
        _error.addSource(
            merge(
                placeDetailsResult.toCompletable().filterFailure().toSingleLiveData(),
                myExperiencesByPlaceResult.toCompletable().filterFailure().toSingleLiveData()
            )
        ) { result ->
            if (errorLimiter.shouldEmit(result.error.type)) _error.value = Event(result.error)
        }
    }

    /**
     * Only a different place hides the keyboard and throws away any open note draft; re-selecting
     * the same place keeps the draft. The value is set on every call, even when unchanged.
     */
    override fun setSelectedPlace(place: Place?) {
        if (selectedPlace.value != place) {
            _navigation.value = Event(PlaceBubbleContract.ViewInstruction.HideIme)
            insertingTryoutNoteInput.value = Optional.absent()
        }
        selectedPlace.value = place
    }

    override fun closeClicked() {
        _navigation.value = Event(PlaceBubbleContract.ViewInstruction.NavigateClose)
    }





    /**
     * Receives the answer from the remove-favorite dialog. The dialog opened by reminderClicked
     * passes true, so confirming it adds a reminder; the one opened by favoriteClicked passes
     * false, which removes the favorite if one exists. Without loaded details nothing happens.
     */
    override fun removingFavoriteByAlertDialog(isRemovingFavoriteByAddingReminder: Boolean) {
        val place = placeDetailsData.value ?: return

        when {
            isRemovingFavoriteByAddingReminder -> {
                addReminderAction.call(place.id)
            }
            place.favoriteStatus != null -> {
                removeFavoriteAction.call(place.favoriteStatus!!)
            }
        }
    }

    /**
     * Requires loaded details; the !! throws if none have arrived yet.
     */
    override fun shareClicked() {
        _navigation.value = Event(
            ViewInstruction.ShowShareDialog(placeDetailsData.value!!)
        )
    }

    override fun placeDetailsClicked() {
        _navigation.value = Event(
            ViewInstruction.ShowPlaceDetails(placeDetailsData.value!!)
        )
    }

    /**
     * An existing favorite is never removed directly here: a confirmation dialog opens first, and
     * the removal happens only once removingFavoriteByAlertDialog(false) runs.
     */
    override fun favoriteClicked() {
        if (isFavoriteLoading.value == true) return

        placeDetailsData.value?.let { place ->
            when {
                place.favoriteStatus != null -> {
                    _navigation.value = Event(ViewInstruction.ShowRemoveFavoriteDialog(false))
                }
                else -> addFavoriteAction.value = place
            }
        }
    }

    /**
     * Branch order matters: an existing reminder is removed first, even on a favorite place. A
     * favorite without a reminder asks for confirmation before a reminder is added; any other
     * place gets a reminder straight away.
     */
    override fun reminderClicked() {
        if (isReminderLoading.value == true) return

        placeDetailsData.value?.let { place ->
            when {
                place.reminderStatus != null -> removeReminderAction.value = place.reminderStatus
                place.favoriteStatus != null -> {
                    _navigation.value = Event(ViewInstruction.ShowRemoveFavoriteDialog(true))
                }
                else -> addReminderAction.call(place.id)
            }
        }
    }

    /**
     * Requires loaded details for the route instruction; for the analytics values, a missing name
     * or id becomes the string "null" through toString.
     */
    override fun routeClicked() {
        _navigation.value = Event(
            ViewInstruction.ShowMapRoute(placeDetailsData.value!!)
        )

        analyticsHelper.logAnalyticsEvents(
            "Get_directions",
            Throwable(),
            mapOf(
                "PlaceName" to placeDetailsData.value?.name.toString(),
                "PlaceId" to placeDetailsData.value?.placeId.toString()
                )
        )
    }

    /**
     * Navigation is skipped only when the count is exactly zero.
     */
    override fun communityFavoriteClicked() {
        if (totalNumberOfCommunityFavorites.value != 0) {
            _navigation.value = Event(
                ViewInstruction.ShowCommunityFavorite(placeDetailsData.value!!)
            )
        }
    }

    override fun userExperienceClicked(timelineEvent: TimelineEvent) {
        _navigation.value = Event(ViewInstruction.NavigateToPostDetails(timelineEvent))
    }

    /**
     * Reads the selected place rather than the loaded details, so it works before details arrive,
     * but does nothing if no place was ever selected.
     */
    override fun viewMoreClicked() {
        val place = selectedPlaceData.value
        place?.let { _navigation.value = Event(ViewInstruction.NavigateToMyUserExperiences(it.id)) }
    }

    override fun addExperienceClicked() {
        val place = selectedPlaceData.value
        place?.let { _navigation.value = Event(ViewInstruction.NavigateToAddExperience(it)) }
    }

    override fun savedToYourFavoriteClicked() {
        _navigation.value = Event(ViewInstruction.NavigateToYourFavoriteList)
    }

    /**
     * Opens the editor with an empty draft.
     */
    override fun tryoutNoteEmptyStateClicked() {
        insertingTryoutNoteInput.value = Optional.of("")
    }

    /**
     * Input is accepted while a draft is open (or before any value is set); once the editor is
     * closed with an absent draft, late text events cannot reopen it.
     */
    override fun tryoutNoteInsertingNoteInputChanged(newInput: String) {
        if (insertingTryoutNoteInput.value?.isPresent != false) {
            insertingTryoutNoteInput.value = Optional.of(newInput)
        }
    }

    /**
     * With no saved note an empty draft does nothing and text is added; with a saved note an empty
     * draft deletes it and text edits it. For example, saved "abc" with draft "" sends a delete
     * request.
     */
    override fun tryoutNoteInsertingSaveButtonClicked() {
        val currentReminderStatus = reminderStatus.value ?: return
        if (isAddTryoutNoteLoading.value == true
            || isEditTryoutNoteLoading.value == true
            || isDeleteTryoutNoteLoading.value == true) return
        val inputNote: String? = insertingTryoutNoteInput.value?.orNull()
        when {
            currentReminderStatus.note == null -> {
                if (inputNote.isNullOrEmpty()) return
                addTryoutNoteAction.value = currentReminderStatus to inputNote
            }
            inputNote.isNullOrEmpty() -> deleteTryoutNoteAction.value = currentReminderStatus
            else -> editTryoutNoteAction.value = currentReminderStatus to inputNote
        }
    }

    /**
     * Cancelling is blocked while a request runs, so the draft is not discarded in the middle of a
     * save.
     */
    override fun tryoutNoteInsertingCancelButtonClicked() {
        if (isAddTryoutNoteLoading.value == true
            || isEditTryoutNoteLoading.value == true
            || isDeleteTryoutNoteLoading.value == true) return
        insertingTryoutNoteInput.value = Optional.absent()
    }

    /**
     * Seeds the draft with the saved note; with no saved note no editor opens.
     */
    override fun tryoutNotePresentEditClicked() {
        if (isDeleteTryoutNoteLoading.value == true) return
        reminderStatus.value?.note?.let {
            insertingTryoutNoteInput.value = Optional.of(it)
        }
    }

    /**
     * Only asks for confirmation; the delete request is sent from
     * tryoutNotePresentDeleteConfirmed.
     */
    override fun tryoutNotePresentDeleteClicked() {
        _navigation.value = Event(ViewInstruction.ShowDeleteTryoutNoteConfirmation)
    }

    /**
     * Ignored while a delete is already running, so repeated confirmations send one request.
     */
    override fun tryoutNotePresentDeleteConfirmed() {
        if (isDeleteTryoutNoteLoading.value == true) return
        reminderStatus.value?.let { deleteTryoutNoteAction.value = it }
    }

    /**
     * Ignores modelClass and always builds a PlaceBubbleViewModel, returned through an unchecked
     * cast.
     */
    internal class Factory(
        private val placesRepository: PlacesRepository,
        private val userProfileRepository: UserProfileRepository,
        private val locationService: LocationService,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val analyticsHelper: AnalyticsHelper
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PlaceBubbleViewModel(
                placesRepository,
                userProfileRepository,
                locationService,
                timelineEventsRepository,
                analyticsHelper
            ) as T
        }
    }
}
