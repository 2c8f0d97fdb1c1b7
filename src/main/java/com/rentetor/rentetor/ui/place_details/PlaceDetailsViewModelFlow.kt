/*
 * Drives the place details screen from three kinds of state. The first is one place stream, where
 * a load result overrides the place passed in. The second is a reminder status that merges a
 * transient value with the place's own status. The third is a tryout note draft held as an
 * Optional. Most displayed fields are derived from the place stream. User actions either set a
 * trigger LiveData that a switchMap turns into a request, or call an ActionWithResult. The
 * resulting requests feed the loading flags, which gate repeat taps, and the error events.
 * Properties and the init block run in their textual order, so init can use every source declared
 * above it.
 */
package com.rentetor.rentetor.ui.place_details

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.call
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.FriendExperience
import com.rentetor.rentetor.domain.model.IconData
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toOptional
import com.rentetor.rentetor.ui.place_details.PlaceDetailsContract.ViewInstructions
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.LocationService
import kotlinx.coroutines.flow.combine

/**
 * The place details screen's view model, put together from the pieces beside it (the Place
 * mappers, the loading predicates and combiners, the place and friend-experience flows). The place
 * passed in shows at once; the loaded details replace it, and the database keeps them current
 * after a favorite, tryout or note changes.
 */
@Suppress("UNCHECKED_CAST")
class PlaceDetailsViewModelFlow(
    internal val initialPlace: Place,
    private val placesRepository: PlacesRepository,
    userProfileRepository: UserProfileRepository,
    timelineEventsRepository: TimelineEventsRepository,
    locationService: LocationService,
    private val resourceProvider: ResourceProvider,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Internal and mediated so sources can be added, as init does. Each instruction is set as a
     * new Event.
     */
    internal val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    val navigation: LiveData<Event<ViewInstructions>> = _navigation

    /**
     * Fed only from init, with failures from every action and from the place load.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    val error: LiveData<Event<Resource.Error>> = _error

    // region place

    private val placeDetailsResult = placesRepository.loadPlaceDetailsSolo(initialPlace.id, true, FetchStrategy.ALWAYS)

    /**
     * Read from the raw load result, not from placeDetailsData, so it is not affected by the
     * startWith and the value filter applied there.
     */
    val isLoadingPlaceDetails = placeDetailsResult.mapLives(PlaceDetailsViewModelIsLoadingPlaceDetails)

    /**
     * Results without a place are dropped, so the shown place keeps its last value. startWith
     * gives every derived field a value before loading ends. distinctUntilChanged keeps an equal
     * reload from recomputing the fields below.
     */
    private val placeDetailsData: LiveData<Place> = placeDetailsResult
        .mapNotNull(PlaceDetailsData)
        .startWith(initialPlace)
        .distinctUntilChangedLives()

    val placeName = placeDetailsData.mapLives(PlaceName)
    val address = placeDetailsData.mapLives(AddressOfPlace)
    val placeTypes = placeDetailsData.mapLives(PlaceTypes)
    val photos = placeDetailsData.mapLives(Photos)
    val isFavorite = placeDetailsData.mapLives(PlaceDetailsViewModelIsFavorite)
    val isShowingClaimedBadge = placeDetailsData.mapLives(PlaceDetailsViewModelIsShowingClaimedBadge)
    val isShowingClaimBusinessActions = placeDetailsData.mapLives(PlaceDetailsViewModelIsShowingClaimBusinessActions)
    val totalNumberOfCommunityFavorites = placeDetailsData.mapLives(PlaceDetailsTotalNumberOfCommunityFavorites)
    /**
     * Derived from the count rather than the place, so it recomputes only when the count emits.
     */
    val isCommunityFavoritesVisible = totalNumberOfCommunityFavorites.mapLives(PlaceDetailsViewModelIsCommunityFavoritesVisible)
    val communityFavoritesUsersAvatars = placeDetailsData.mapLives(CommunityFavoritesAvatarUrls)
    val services = placeDetailsData.mapLives(PlaceDetailsServices)
    val paymentMethods = placeDetailsData.mapLives(PaymentMethods)
    val guestFeedback = placeDetailsData.mapLives(PlaceDetailsViewModelGuestFeedback)
    /**
     * Chained on guestFeedback, as isShowingB2bDescription is on b2bDescription.
     */
    val isShowingGuestFeedback = guestFeedback.mapLives(IsShowingGuestFeedback)
    val b2bDescription = placeDetailsData.mapLives(B2bDescriptionOfPlace)
    val isShowingB2bDescription = b2bDescription.mapLives(PlaceDetailsViewModelIsShowingB2bDescription)
    val isShowingAboutInfo = placeDetailsData.mapLives(PlaceDetailsViewModelIsShowingAboutInfo)
    val isShowingContactsSection = placeDetailsData.mapLives(IsShowingContactsSection)
    val phoneInContactsSection = placeDetailsData.mapLives(PhoneInContactsSection)
    val emailInContactsSection = placeDetailsData.mapLives(EmailOfPlace)
    val websiteInContactsSection = placeDetailsData.mapLives(PlaceDetailsWebsiteInContactsSection)

    val isShowingPhoneAction = placeDetailsData.mapLives(IsShowingPhoneAction)
    val isShowingWebsiteAction = placeDetailsData.mapLives(IsShowingWebsiteAction)
    val isShowingMenuAction = placeDetailsData.mapLives(IsShowingMenuAction)
    val isShowingEmailAction = placeDetailsData.mapLives(IsShowingEmailAction)
    val isShowingBookNowAction = placeDetailsData.mapLives(PlaceDetailsViewModelIsShowingBookNowAction)

    /**
     * The raw values stay private because the combined flags below need them; the public ones are
     * mapped again for display.
     */
    private val _openingHours = placeDetailsData.mapLives(OpeningHoursOfPlace)
    val openingHours = _openingHours.mapLives(OpeningHoursOrNull)
    private val _checkInOut = placeDetailsData.mapLives(CheckInOutOfPlace)
    val checkInOut = _checkInOut.mapLives(CheckInOutFromOptional)

    /**
     * These four flags merge into one, and the distinct filter lets the two combined flags below
     * recompute only when that result changes.
     */
    private val hasActions = combineLatest(
        isShowingBookNowAction, isShowingClaimBusinessActions, isShowingPhoneAction, isShowingWebsiteAction,
        PlaceDetailsViewModelHasActions
    ).distinctUntilChangedLives()
    /**
     * Both flags take the same three inputs in a different order, each with its own combiner.
     */
    val isActionsCardVisible = combineLatest(hasActions, _openingHours, _checkInOut, PlaceDetailsViewModelIsActionsCardVisible)
    val isActionsDividerVisible = combineLatest(_openingHours, _checkInOut, hasActions, PlaceDetailsViewModelIsActionsDividerVisible)

    /**
     * Only complete places carry friends' experiences; reported experiences are left out.
     */
    val friendsExperiences: LiveData<List<FriendExperience>> = FriendExperiencesFlow(placeDetailsData.asFlow())
        .combine(timelineEventsRepository.reportedEventsIdsFlow(), PlaceDetailsViewModelFriendsExperiences)
        .asLiveData()

    /**
     * The location is wrapped in an Optional before being combined with the place for the
     * distance.
     */
    private val lastKnownLocationData = locationService.getLastKnownLocation()
        .mapLives(LastKnownLocationData)
        .toOptional() as LiveData<Optional<Location>>
    val distanceToPlaceInMeters = combineLatest(placeDetailsData, lastKnownLocationData, DistanceToPlaceInMeters)

    // endregion

    // region user and experiences

    private val userProfileResult = userProfileRepository.loadUserProfile(true, FetchStrategy.IF_LOCAL_IS_NULL)
    /**
     * The avatar is computed from each profile result that arrives.
     */
    val userAvatar = userProfileResult.mapLives(UserAvatarSelector::invoke)

    /**
     * Keyed by the initial place id, as every repository call here is, so a reloaded place never
     * changes which place is queried.
     */
    private val myExperiencesByPlaceResult = timelineEventsRepository.getMyExperiencesByPlace(initialPlace.id)

    /**
     * Experiences show for favorite places.
     */
    val myExperiences = combineLatest(myExperiencesByPlaceResult, isFavorite, userProfileResult as LiveData<Resource<UserProfile>>, MyExperiences)

    // endregion

    // region favorite and tryout

    internal val _isShowingSavedToYourFavorite = MutableLiveData(false)
    /**
     * Setting Unit starts a request. switchMap then follows only the newest request's result.
     */
    private val addFavoriteAction = MutableLiveData<Unit>()
    private val addFavoriteResult = addFavoriteAction.switchMapLives(AddFavoriteResultFunction(this, placesRepository))
    /**
     * Started by call with the favorite's id from removingFavoriteByAlertDialog.
     */
    private val removeFavoriteAction = ActionWithResult(RemoveFavoriteAction(placesRepository))

    /**
     * Each side starts at false, so the combined flag has a value before any action runs, and
     * favoriteClicked's check passes.
     */
    val isFavoriteLoading = combineLatest(
        addFavoriteResult.mapLives(PlaceDetailsViewModelIsAddFavoriteLoading).startWith(false),
        removeFavoriteAction.result.mapLives(PlaceDetailsViewModelIsRemoveFavoriteLoading).startWith(false),
        PlaceDetailsViewModelIsFavoriteLoading
    )

    /**
     * Starts false so the banner stays hidden until a favorite is added.
     */
    val isShowingSavedToYourFavorite = combineLatest(addFavoriteResult, _isShowingSavedToYourFavorite, IsShowingSavedToYourFavorite)
        .startWith(false)

    /**
     * Adds a reminder for the initial place id; started from reminderClicked or the dialog
     * confirmation.
     */
    private val addReminderAction = ActionWithResult<Unit, Unit> { placesRepository.addReminder(initialPlace.id) }
    private val removeReminderAction = ActionWithResult(PlaceDetailsRemoveReminderResult(placesRepository))

    val isReminderLoading = combineLatest(
        addReminderAction.result.mapLives(PlaceDetailsViewModelIsAddReminderLoading).startWith(false),
        removeReminderAction.result.mapLives(PlaceDetailsViewModelIsRemoveReminderLoading).startWith(false),
        PlaceDetailsViewModelIsReminderLoading
    )

    /**
     * Merged with the place's own status, and whichever source emits last wins. For example, a
     * transient status followed by a reload whose status is null gives null.
     */
    internal val transientReminderStatus = MutableLiveData<ReminderPlaceStatus?>()
    private val reminderStatus = merge(transientReminderStatus, placeDetailsData.mapLives(PlaceReminderStatus))
    /**
     * Follows the merged status, so transient updates show before the place reloads.
     */
    val isTryout = reminderStatus.mapLives(IsTryout)

    // endregion

    // region tryout note

    internal val insertingTryoutNoteInput = MutableLiveData<Optional<String>>(Optional.absent())

    /**
     * Each note trigger carries the reminder it belongs to; add and edit also carry the text.
     */
    private val addTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()
    private val addTryoutNoteResult = addTryoutNoteAction.switchMapLives(AddTryoutNoteResultFunction(this, placesRepository))
    private val editTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()
    private val editTryoutNoteResult = editTryoutNoteAction.switchMapLives(EditTryoutNoteResultFunction(this, placesRepository))
    private val deleteTryoutNoteAction = MutableLiveData<ReminderPlaceStatus>()
    private val deleteTryoutNoteResult = deleteTryoutNoteAction.switchMapLives(DeleteTryoutNoteResultFunction(this, placesRepository))

    /**
     * Each flag starts false so the save, cancel and delete checks below have a value before any
     * request.
     */
    private val isAddTryoutNoteLoading = addTryoutNoteResult.mapLives(PlaceDetailsViewModelIsAddTryoutNoteLoading).startWith(false)
    private val isEditTryoutNoteLoading = editTryoutNoteResult.mapLives(PlaceDetailsViewModelIsEditTryoutNoteLoading).startWith(false)
    private val isDeleteTryoutNoteLoading = deleteTryoutNoteResult.mapLives(PlaceDetailsViewModelIsDeleteTryoutNoteLoading).startWith(false)

    /**
     * Recomputes when the status, draft, or any of the three loading flags changes, and emits only
     * when the combined state differs.
     */
    val tryoutNoteState = combineLatest(
        reminderStatus.toOptional() as LiveData<Optional<ReminderPlaceStatus>>,
        insertingTryoutNoteInput.distinctUntilChangedLives(),
        isAddTryoutNoteLoading,
        isDeleteTryoutNoteLoading,
        isEditTryoutNoteLoading,
        PlaceDetailsTryoutNoteState
    ).distinctUntilChangedLives()

    // endregion

    init {
        // Any failure replaces _error with a new event. The mediator only observes these sources
        // while error itself is observed.
        _error.addSource(
            merge(
                addFavoriteResult.toCompletable().filterFailure(),
                removeFavoriteAction.result.toCompletable().filterFailure(),
                addReminderAction.result.toCompletable().filterFailure(),
                removeReminderAction.result.toCompletable().filterFailure(),
                addTryoutNoteResult.filterFailure(),
                editTryoutNoteResult.filterFailure(),
                deleteTryoutNoteResult.filterFailure(),
                placeDetailsResult.toCompletable().filterFailure()
            )
        ) { failure -> _error.value = errorEvent(failure.error) }
        // A removed favorite is no longer saved, so the banner hides.
        _error.addSource(removeFavoriteAction.result) { result ->
            if (result is Resource.Success) _isShowingSavedToYourFavorite.value = false
        }
        // Reminder changes also hide the keyboard, like the other tryout actions.
        _navigation.addSource(removeReminderAction.result) { result ->
            if (result is Resource.Success) _navigation.value = Event(ViewInstructions.HideIme)
        }
    }

    /**
     * Falls back to the initial place while placeDetailsData has no value, such as before anything
     * observes it.
     */
    private fun place() = placeDetailsData.value ?: initialPlace

    /**
     * Every action below sends its instruction here.
     */
    private fun navigate(instructions: ViewInstructions) {
        _navigation.value = Event(instructions)
    }

    // region actions

    fun backClicked() = navigate(ViewInstructions.NavigateUp)

    /**
     * Shares the latest loaded place, or the initial one.
     */
    fun shareClicked() = navigate(ViewInstructions.ShowShareDialog(place()))

    fun communityFavoriteClicked() {
        // With zero community favorites, the tap does nothing.
        if (place().totalFavorites > 0) navigate(ViewInstructions.ShowCommunityFavorite(place()))
    }

    fun phoneClicked() {
        // Reads the LiveData value, so nothing happens while that field is unobserved or has no
        // phone.
        phoneInContactsSection.value?.let { navigate(ViewInstructions.NavigateToPhoneCall(it)) }
    }

    fun emailClicked() {
        // Computes the email from place() directly, so it works without an observer; a null result
        // does nothing.
        EmailOfPlace(place())?.let { navigate(ViewInstructions.NavigateToEmail(it)) }
    }

    fun websiteClicked() {
        PlaceDetailsWebsiteInContactsSection(place())?.let { navigate(ViewInstructions.NavigateToWebsite(it)) }
    }

    /**
     * Menu pictures open in the gallery; without them an external menu link opens.
     */
    fun menuButtonClicked() {
        // Only complete places have menu data; other places return here.
        val complete = place() as? Place.Complete ?: return
        when {
            // Menu pictures win over the external link. If both are empty or blank, nothing
            // happens.
            !complete.menuUrls.isNullOrEmpty() -> navigate(ViewInstructions.NavigateToMenu(complete.menuUrls))
            !complete.menuExternal.isNullOrBlank() -> navigate(ViewInstructions.NavigateToMenuExternal(complete.menuExternal))
        }
    }

    /**
     * Opens booking only for a complete place with a booking link.
     */
    fun bookNowClicked() {
        (place() as? Place.Complete)?.bookNowUrl?.let { navigate(ViewInstructions.NavigateToBookNow(it)) }
    }

    fun addressClicked() = navigate(ViewInstructions.ShowMapWithFocus(place()))

    /**
     * Navigation happens first; the event is then logged with the place name and id as strings.
     */
    fun routeClicked() {
        navigate(ViewInstructions.ShowMapRoute(place()))
        analyticsHelper.logAnalyticsEvents(
            "Get_directions", Throwable(), mapOf("PlaceName" to place().name, "PlaceId" to place().id.toString())
        )
    }

    /**
     * Tapping the opening hours does nothing.
     */
    fun openingHoursClicked() = Unit

    /**
     * Uses the observed photos, or computes them from place() when none are held yet.
     */
    fun totalPhotosClicked() = navigate(ViewInstructions.NavigateToGalery(photos.value ?: Photos(place())))

    fun imageClicked(position: Int) =
        navigate(ViewInstructions.NavigateImageAsFullScreen(position, photos.value ?: Photos(place())))

    /**
     * Passes place().placeId, not place().id.
     */
    fun claimBusinessClicked() = navigate(ViewInstructions.ShowClaimBusinessPage(place().placeId))

    /**
     * The details screen gets the description and services computed from place() at tap time.
     */
    fun seeAllDetailsClicked() =
        navigate(ViewInstructions.ShowAllDetails(B2bDescriptionOfPlace(place()), PlaceDetailsServices(place())))

    fun serviceClicked(serviceCategory: IconData) = serviceCategoryClicked(serviceCategory)

    /**
     * Every service tap opens the same full details screen.
     */
    fun serviceCategoryClicked(serviceCategory: IconData) = seeAllDetailsClicked()

    fun savedToYourFavoriteClicked() = navigate(ViewInstructions.NavigateToFavoriteList)

    fun addExperienceClicked() = navigate(ViewInstructions.NavigateToAddExperience(place()))

    fun userExperienceClicked(timelineEvent: TimelineEvent) = navigate(ViewInstructions.NavigateToPostDetails(timelineEvent))

    /**
     * Both entry points open the user's own experiences for this place.
     */
    fun myExperiencesClicked() = viewMoreClicked()

    fun viewMoreClicked() = navigate(ViewInstructions.NavigateToMyUserExperiences(place().id))

    fun friendExperienceClicked(activeUser: Long) = friendsExperiencesClicked(activeUser)

    /**
     * Opens the experiences of the friends who went there, starting with the one tapped.
     */
    fun friendsExperiencesClicked(activeUser: Long) {
        // Keeps the first occurrence of each id: experiences by users 5, 7, 5 give [5, 7]. If
        // nothing is loaded, the list is empty.
        val userIds = friendsExperiences.value.orEmpty().map { it.userId }.distinct()
        navigate(ViewInstructions.NavigateToFriendsUserExperiences(place().id, activeUser, userIds))
    }

    /**
     * Taps are ignored while a favorite request runs; removing asks for confirmation first.
     */
    fun favoriteClicked() {
        // A null flag (not yet observed) does not block the tap.
        if (isFavoriteLoading.value == true) return
        // A non-null favorite status means the place is a favorite. False marks a plain removal
        // rather than one caused by adding a tryout.
        if (place().favoriteStatus != null) navigate(ViewInstructions.ShowRemoveFavoriteDialog(false))
        else addFavoriteAction.value = Unit
    }

    /**
     * An existing tryout is removed; a favorite place asks first, since a tryout replaces the
     * favorite; otherwise the tryout is added.
     */
    fun reminderClicked() {
        // Repeated taps are ignored while an add or remove is running.
        if (isReminderLoading.value == true) return
        val reminder = reminderStatus.value
        when {
            // An existing reminder is checked first, so a place with both a reminder and a
            // favorite has its reminder removed without a dialog.
            reminder != null -> removeReminderAction.call(reminder.id)
            place().favoriteStatus != null -> navigate(ViewInstructions.ShowRemoveFavoriteDialog(true))
            else -> addReminderAction.call()
        }
    }

    /**
     * Both dialog confirmations end here.
     */
    fun removingFavoriteByAlertDialog(isRemovingFavoriteByAddingReminder: Boolean) {
        // True only adds the reminder. False removes the current favorite by its id, and does
        // nothing if the place is no longer a favorite.
        if (isRemovingFavoriteByAddingReminder) addReminderAction.call()
        else place().favoriteStatus?.let { removeFavoriteAction.call(it.id) }
    }

    /**
     * Same as confirming in the plain remove dialog.
     */
    fun removeFavoriteConfirmed() = removingFavoriteByAlertDialog(false)

    /**
     * Same as confirming in the dialog shown when adding a tryout to a favorite place.
     */
    fun removeFavoriteByAddingTryoutConfirmed() = removingFavoriteByAlertDialog(true)

    fun tryoutNoteEmptyStateClicked() {
        // An empty present value opens the draft.
        insertingTryoutNoteInput.value = Optional.of("")
    }

    fun tryoutNoteInsertingNoteInputChanged(newInput: String) {
        // Only while a draft is open, so text set after cancel or save doesn't reopen it.
        if (insertingTryoutNoteInput.value?.isPresent == true) insertingTryoutNoteInput.value = Optional.of(newInput)
    }

    fun tryoutNoteInsertingCancelButtonClicked() {
        // Cancelling is ignored while any note request runs, so the draft stays open until the
        // request ends.
        if (isAddTryoutNoteLoading.value == true || isEditTryoutNoteLoading.value == true || isDeleteTryoutNoteLoading.value == true) return
        insertingTryoutNoteInput.value = Optional.absent()
    }

    /**
     * A new note needs text; an emptied existing note is deleted, a changed one edited.
     */
    fun tryoutNoteInsertingSaveButtonClicked() {
        // Without a reminder there is no note to save.
        val reminder = reminderStatus.value ?: return
        if (isAddTryoutNoteLoading.value == true || isEditTryoutNoteLoading.value == true || isDeleteTryoutNoteLoading.value == true) return
        val input = insertingTryoutNoteInput.value?.orNull()
        when {
            // Worked cases: no note and "abc" adds; no note and "" does nothing; note "x" and ""
            // deletes; note "x" and "y" edits. Unchanged text is sent as an edit too.
            reminder.note == null -> if (!input.isNullOrEmpty()) addTryoutNoteAction.value = reminder to input
            input.isNullOrEmpty() -> deleteTryoutNoteAction.value = reminder
            else -> editTryoutNoteAction.value = reminder to input
        }
    }

    fun tryoutNotePresentEditClicked() {
        // Opens the draft with the saved text; a reminder without a note does nothing.
        reminderStatus.value?.note?.let { insertingTryoutNoteInput.value = Optional.of(it) }
    }

    /**
     * Deletion only runs after the user confirms.
     */
    fun tryoutNotePresentDeleteClicked() = navigate(ViewInstructions.ShowDeleteTryoutNoteConfirmation)

    fun tryoutNotePresentDeleteConfirmed() {
        // A second confirmation is ignored while the delete runs.
        if (isDeleteTryoutNoteLoading.value == true) return
        reminderStatus.value?.let { deleteTryoutNoteAction.value = it }
    }

    /**
     * Alias of the confirmation above.
     */
    fun deleteTryoutNoteConfirmed() = tryoutNotePresentDeleteConfirmed()

    // endregion

    class Factory(
        private val place: Place,
        private val placesRepository: PlacesRepository,
        private val userProfileRepository: UserProfileRepository,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val locationService: LocationService,
        private val resourceProvider: ResourceProvider,
        private val analyticsHelper: AnalyticsHelper
    ) : ViewModelProvider.Factory {
        // modelClass is not checked; this factory always builds this view model.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PlaceDetailsViewModelFlow(
            place, placesRepository, userProfileRepository, timelineEventsRepository, locationService,
            resourceProvider, analyticsHelper
        ) as T
    }
}
