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
     * A null selection hides the bubble. The filtered stream keeps the last place, so downstream
     * data is not cleared by a null.
     */
    private val selectedPlace = MutableLiveData<Place?>(null)
    private val selectedPlaceData = selectedPlace.filterNotNull()

    /**
     * This is derived from the unfiltered source so that a null selection reaches it.
     */
    private val isVisible: LiveData<Boolean> = selectedPlace.mapLives {
        it != null
    }

    /**
     * switchMap drops the previous place's request when the selection changes, so late results for
     * an old place are not shown.
     */
    private val placeDetailsResult = selectedPlaceData.switchMapLives {
        placesRepository.loadPlaceDetails(it)
    }

    /**
     * Loading and Error emissions are dropped, so the bubble keeps showing the last successful
     * details.
     */
    private val placeDetailsData = placeDetailsResult.mapNotNull {
        (it as? Resource.Success)?.data
    }

    private val photo = placeDetailsData.mapLives {
        //add a parameter before returning url
        it.photos.map { url ->
            "$url${'&'}maxHeightPx=500&${'&'}maxWidthPx=450"
        }.firstOrNull()
    }

    private val currentUser = userProfileRepository.loadUserProfile(
        isMine = false,
        fetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL
    )
    private val currentUserAvatar = currentUser.mapLives {
        when (it) {
            is Resource.Success -> it.data.avatarUrl
            else -> null
        }
    }

    private val lastKnownLocation = locationService.getLastKnownLocation()
    private val lastKnownLocationData = lastKnownLocation.mapLives {
        (it as? Resource.Success)?.data
    }.toOptional()

    /**
     * The location is wrapped in Optional so that a missing fix still yields a value. In that case
     * the distance is null instead of being held back.
     */
    private val distanceToPlaceInMeters = combineLatest(
        selectedPlaceData,
        lastKnownLocationData
    ) { place: Place, location: Optional<Location> ->
        location.orNull()?.let { locationValue ->
            val results = FloatArray(1)
            // distanceBetween writes the distance in metres into results[0]. Only that slot is
            // requested.
            Location.distanceBetween(
                place.latitude,
                place.longitude,
                locationValue.latitude,
                locationValue.longitude,
                results
            )
            results[0]
        }
    }

    private val isFavorite = placeDetailsData.mapLives {
        it.favoriteStatus != null
    }

    private val totalNumberOfCommunityFavorites = placeDetailsData.mapLives {
        it.totalCommunityFavorites
    }

    private val communityFavoritesUsersAvatars = placeDetailsData.mapLives { it.topLombCreators }

    private val transientReminderStatus = MutableLiveData<ReminderPlaceStatus?>()

    private val placeReminderStatus = placeDetailsData.mapLives { it.reminderStatus }

    /**
     * Whichever source emitted last decides the current reminder status.
     */
    private val reminderStatus = merge(transientReminderStatus, placeReminderStatus)

    private val isCommunityFavoritesVisible = getTotalNumberOfCommunityFavorites()
        .mapLives { it > 0 }

    private val isTryout = placeDetailsData.mapLives {
        it.isTryout
    }

    private val placeName = placeDetailsData.mapLives {
        it.name
    }

    private val placeComment = placeDetailsData.mapLives {
        it.comment
    }

    private val isShowingClaimedBadge = placeDetailsData.mapLives {
        it.isPlaceOwner
    }
    private val isGetDirectionsShowing = placeDetailsData.mapLives {
        it.isDirectionShowing
    }

    private val addReminderAction = ActionWithResult<Long, Unit> { placeId ->
        placesRepository.addReminder(placeId)
    }

    private val removeReminderAction = MutableLiveData<ReminderPlaceStatus>()

    private val removeReminderResult = removeReminderAction.switchMapLives {
        placesRepository.removeReminder(
            it.reminderId
        )
    }
        .doOnSuccess { _navigation.value = Event(PlaceBubbleContract.ViewInstruction.HideIme) }

    private val addFavoriteAction = MutableLiveData<Place>()

    /**
     * The first photo URL is read at call time and may be null if no photo is available yet.
     */
    private val addFavoriteResult = addFavoriteAction.switchMapLives { place ->
        placesRepository.addPlaceToFavorite(
            place.placeId,
            place.name,
            place.address,
            place.latitude,
            place.longitude,
            place.types,
            photo.value
        )
    }.doOnSuccess { _navigation.value = Event(PlaceBubbleContract.ViewInstruction.HideIme) }

    private val removeFavoriteAction = ActionWithResult<FavoritePlaceStatus, Unit> { favoriteStatus ->
        placesRepository.removeFavorite(favoriteStatus)
    }

    private val mainPlaceType = placeDetailsData.mapLives { it.primaryType }

    /**
     * startWith(false) gives each side an initial value, so the combined flag is emitted before
     * any favorite action has run.
     */
    private val isFavoriteLoading = combineLatest(
        addFavoriteResult.mapLives { it is Resource.Loading }.startWith(false),
        removeFavoriteAction.result.mapLives { it is Resource.Loading }.startWith(false)
    ) { isAddLoading, isRemoveLoading -> isAddLoading || isRemoveLoading }

    /**
     * Same seeding as isFavoriteLoading, so the reminder flag exists before the first add or
     * remove.
     */
    private val isReminderLoading = combineLatest(
        addReminderAction.result.mapLives { it is Resource.Loading }.startWith(false),
        removeReminderResult.mapLives { it is Resource.Loading }.startWith(false)
    ) { isAddLoading, isRemoveLoading -> isAddLoading || isRemoveLoading }

    private val _navigation = MediatorLiveData<Event<PlaceBubbleContract.ViewInstruction>>()
    private val navigation: LiveData<Event<PlaceBubbleContract.ViewInstruction>> = _navigation

    private val errorLimiter = ErrorLimiter.sharedDefault()
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    private val error: LiveData<Event<Resource.Error>> = _error

    private val myExperiencesByPlaceResult = selectedPlaceData.switchMapLives {
        timelineEventsRepository.loadTimelineEventsByPlace(
            fetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL,
            placeId = it.id.toString()
        )
    }

    private val userProfileResult = userProfileRepository.loadUserProfile(
        isMine = true,
        fetchStrategy = FetchStrategy.IF_LOCAL_IS_NULL
    )
    private val _isShowingSavedToYourFavorite = MutableLiveData(false)

    /**
     * This is true only after an add in this session succeeded and the reloaded details report the
     * place as a favorite. startWith(false) covers the time before either source emits.
     */
    private val isShowingSavedToYourFavorite = combineLatest(
        addFavoriteResult,
        isFavorite()
    ) { response, isFavorite ->
        response is Resource.Success && isFavorite
    }.startWith(false)

    private val userAvatar = userProfileResult.mapLives {
        (it as? Resource.Success)?.data?.avatarUrl
    }

    /**
     * The combined state stays Loading until the experiences load succeeds. A failed profile load
     * only leaves the avatar null.
     */
    private val myExperiences = combineLatest(
        myExperiencesByPlaceResult,
        isFavorite(),
        userProfileResult
    ) { experiencesResult, favorite, userProfile ->
        when (experiencesResult) {
            is Resource.Success -> PlaceBubbleContract.ExperiencesState.Loaded(
                experiences = experiencesResult.data,
                isFavorite = favorite,
                userAvatar = (userProfile as? Resource.Success)?.data?.avatarUrl
            )
            else -> PlaceBubbleContract.ExperiencesState.Loading
        }
    }

    private val insertingTryoutNoteInput = MutableLiveData<Optional<String>>(Optional.absent())

    private val addTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()
    private val addTryoutNoteResult = addTryoutNoteAction.switchMapLives { (reminder, note) ->
        placesRepository.addTryoutNote(reminder, note)
    }
    private val editTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()
    private val editTryoutNoteResult = editTryoutNoteAction.switchMapLives { (reminder, note) ->
        placesRepository.editTryoutNote(reminder, note)
    }
    private val deleteTryoutNoteAction = MutableLiveData<ReminderPlaceStatus>()
    private val deleteTryoutNoteResult = deleteTryoutNoteAction.switchMapLives {
        placesRepository.deleteTryoutNote(it)
    }

    private val isAddTryoutNoteLoading = addTryoutNoteResult
        .mapLives { it is Resource.Loading }
        .startWith(false)
    private val isEditTryoutNoteLoading = editTryoutNoteResult
        .mapLives { it is Resource.Loading }
        .startWith(false)
    private val isDeleteTryoutNoteLoading = deleteTryoutNoteResult
        .mapLives { it is Resource.Loading }
        .startWith(false)

    /**
     * The when branches are order-sensitive. A missing reminder always hides the note. A draft
     * with no saved note means inserting, and a draft with a saved note means editing. Without a
     * draft, the saved note picks Empty or Present.
     */
    private val tryoutNoteState = combineLatest(
        reminderStatus.toOptional(),
        insertingTryoutNoteInput.distinctUntilChangedLives(),
        isAddTryoutNoteLoading,
        isEditTryoutNoteLoading,
        isDeleteTryoutNoteLoading
    ) { reminder, input, isAddLoading, isEditLoading, isDeleteLoading ->
        val note = reminder.orNull()?.note
        val inputValue = input.orNull()
        when {
            !reminder.isPresent -> PlaceBubbleContract.ViewState.TryoutNoteState.Hidden
            inputValue != null && note == null ->
                PlaceBubbleContract.ViewState.TryoutNoteState.Inserting(inputValue, isAddLoading)
            inputValue != null ->
                PlaceBubbleContract.ViewState.TryoutNoteState.Editing(inputValue, isEditLoading || isDeleteLoading)
            note == null -> PlaceBubbleContract.ViewState.TryoutNoteState.Empty
            else -> PlaceBubbleContract.ViewState.TryoutNoteState.Present(note, isDeleteLoading)
        }
    }.distinctUntilChangedLives()
        .doAfterNext { state ->
            if (state !is PlaceBubbleContract.ViewState.TryoutNoteState.Inserting
                && state !is PlaceBubbleContract.ViewState.TryoutNoteState.Editing) {
                // Clearing the draft once the state leaves Inserting or Editing is what closes the
                // editor after a save. When the add, edit or delete succeeds, the reminder note
                // changes and the state moves on, for example to Present or Empty. A reminder
                // disappearing (Hidden) also drops the draft.
                insertingTryoutNoteInput.value = Optional.absent()
            }
        }

    init {
        // Failures of user-triggered actions bypass the limiter and are always reported.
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

        // Load failures pass through toSingleLiveData and the shared ErrorLimiter, so repeated
        // fetch errors of the same type are throttled.
        _error.addSource(
            merge(
                placeDetailsResult.toCompletable().filterFailure().toSingleLiveData(),
                myExperiencesByPlaceResult.toCompletable().filterFailure().toSingleLiveData()
            )
        ) { result ->
            if (errorLimiter.shouldEmit(result.error.type)) _error.value = Event(result.error)
        }
    }

    override fun isVisible(): LiveData<Boolean> = isVisible

    override fun getPhoto(): LiveData<String?> = photo

    override fun getCurrentUserAvatar(): LiveData<String?> = currentUserAvatar

    override fun getDistanceToPlaceInMeters(): LiveData<Float?> = distanceToPlaceInMeters

    override fun isFavorite(): LiveData<Boolean> = isFavorite

    override fun getTotalNumberOfCommunityFavorites(): LiveData<Int> = totalNumberOfCommunityFavorites

    override fun getCommunityFavoritesUsersAvatars(): LiveData<List<UserAvatar>> = communityFavoritesUsersAvatars

    override fun isCommunityFavoritesVisible(): LiveData<Boolean> = isCommunityFavoritesVisible

    override fun isTryout(): LiveData<Boolean> = isTryout

    override fun getPlaceName(): LiveData<String> = placeName

    override fun getPlaceComment(): LiveData<String> = placeComment

    override fun isShowingClaimedBadge(): LiveData<Boolean> = isShowingClaimedBadge

    override fun isGetDirectionsShowing(): LiveData<Boolean> = isGetDirectionsShowing

    override fun getMainPlaceType(): LiveData<PlacePrimaryType> = mainPlaceType

    override fun isFavoriteLoading(): LiveData<Boolean> = isFavoriteLoading

    override fun isReminderLoading(): LiveData<Boolean> = isReminderLoading

    override fun getNavigation(): LiveData<Event<PlaceBubbleContract.ViewInstruction>> = navigation

    override fun getError(): LiveData<Event<Resource.Error>> = error

    override fun setSelectedPlace(place: Place?) {
        // The keyboard is hidden and the draft is discarded only when a different place is
        // selected. Re-selecting the same place keeps an unsaved note.
        if (selectedPlace.value != place) {
            _navigation.value = Event(PlaceBubbleContract.ViewInstruction.HideIme)
            insertingTryoutNoteInput.value = Optional.absent()
        }
        selectedPlace.value = place
    }

    override fun closeClicked() {
        _navigation.value = Event(PlaceBubbleContract.ViewInstruction.NavigateClose)
    }

    override fun isShowingSavedToYourFavorite(): LiveData<Boolean> = isShowingSavedToYourFavorite

    override fun getUserAvatar(): LiveData<String?> = userAvatar

    override fun getMyExperiences(): LiveData<PlaceBubbleContract.ExperiencesState> = myExperiences

    override fun getTryoutNoteState(): LiveData<PlaceBubbleContract.ViewState.TryoutNoteState> = tryoutNoteState

    /**
     * The flag comes from the dialog's caller. True continues the reminder flow started in
     * reminderClicked, and false removes the favorite. Nothing happens before place details have
     * loaded.
     */
    override fun removingFavoriteByAlertDialog(isRemovingFavoriteByAddingReminder: Boolean) {
        val place = placeDetailsData.value ?: return

        when {
            isRemovingFavoriteByAddingReminder -> {
                addReminderAction.call(place.id)
            }
            place.favoriteStatus != null -> {
                removeFavoriteAction.call(place.favoriteStatus)
            }
        }
    }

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
     * Taps are ignored while an add or remove is in flight. Removal always goes through a
     * confirmation dialog first.
     */
    override fun favoriteClicked() {
        if (isFavoriteLoading().value == true) return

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
     * An existing reminder is removed first. If the place is a favorite, the user is asked to
     * confirm through the dialog with flag true. Otherwise a reminder is added directly.
     */
    override fun reminderClicked() {
        if (isReminderLoading().value == true) return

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

    override fun routeClicked() {
        _navigation.value = Event(
            ViewInstruction.ShowMapRoute(placeDetailsData.value!!)
        )

        analyticsHelper.logAnalyticsEvents(
            "Get_directions",
            Throwable(),
            mapOf(
                "PlaceName" to placeDetailsData.value?.name,
                "PlaceId" to placeDetailsData.value?.placeId.toString()
                )
        )
    }

    override fun communityFavoriteClicked() {
        // This navigates unless the count is known to be zero.
        if (getTotalNumberOfCommunityFavorites().value != 0) {
            _navigation.value = Event(
                ViewInstruction.ShowCommunityFavorite(placeDetailsData.value!!)
            )
        }
    }

    override fun userExperienceClicked(timelineEvent: TimelineEvent) {
        _navigation.value = Event(ViewInstruction.NavigateToPostDetails(timelineEvent))
    }

    /**
     * This uses the selected place, so it works before details have loaded.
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

    override fun tryoutNoteEmptyStateClicked() {
        // An empty string rather than absent starts Inserting with blank text.
        insertingTryoutNoteInput.value = Optional.of("")
    }

    override fun tryoutNoteInsertingNoteInputChanged(newInput: String) {
        // The input is only updated while a draft exists, or before any value is set. This stops
        // text-change callbacks that arrive after cancel or save from reopening the editor.
        if (insertingTryoutNoteInput.value?.isPresent != false) {
            insertingTryoutNoteInput.value = Optional.of(newInput)
        }
    }

    /**
     * This does nothing without a reminder or while any note request is running. With no saved
     * note, an empty draft is ignored. With a saved note, an empty draft deletes it and a
     * non-empty one replaces it.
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
     * Cancelling is blocked while a note request runs, so the editor stays open until the request
     * settles.
     */
    override fun tryoutNoteInsertingCancelButtonClicked() {
        if (isAddTryoutNoteLoading.value == true
            || isEditTryoutNoteLoading.value == true
            || isDeleteTryoutNoteLoading.value == true) return
        insertingTryoutNoteInput.value = Optional.absent()
    }

    /**
     * Prefilling the draft with the saved note switches the state to Editing.
     */
    override fun tryoutNotePresentEditClicked() {
        if (isDeleteTryoutNoteLoading.value == true) return
        reminderStatus.value?.note?.let {
            insertingTryoutNoteInput.value = Optional.of(it)
        }
    }

    override fun tryoutNotePresentDeleteClicked() {
        _navigation.value = Event(ViewInstruction.ShowDeleteTryoutNoteConfirmation)
    }

    /**
     * Repeated confirmations are ignored while a delete is already running.
     */
    override fun tryoutNotePresentDeleteConfirmed() {
        if (isDeleteTryoutNoteLoading.value == true) return
        reminderStatus.value?.let { deleteTryoutNoteAction.value = it }
    }

    internal class Factory(
        private val placesRepository: PlacesRepository,
        private val userProfileRepository: UserProfileRepository,
        private val locationService: LocationService,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val analyticsHelper: AnalyticsHelper
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and this always builds a PlaceBubbleViewModel.
         */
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
