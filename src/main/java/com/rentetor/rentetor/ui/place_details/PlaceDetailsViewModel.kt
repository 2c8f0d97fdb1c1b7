/*
 * Drives a place details screen: it starts from the place it was given, asks the repository for
 * fresh details, and derives most displayed fields from that one place stream. User taps arrive
 * through the override methods. Each tap either pushes a one-off navigation Event or sets an
 * action trigger (a MutableLiveData or an ActionWithResult). The repository result of that trigger
 * then feeds loading flags, the saved-to-favorite banner and the error stream. The tryout note
 * card is a small state machine: reminder status, an open-input Optional and three request-loading
 * flags combine into one TryoutNoteState, and the input is reset whenever that state leaves
 * inserting or editing. Most click handlers read placeDetailsData.value directly, so they assume
 * the place stream already holds a value.
 */
package com.rentetor.rentetor.ui.place_details

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.toSingleLiveData
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.call
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.IconData
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceDataSourceInternal
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.doOnSuccess
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.toOptional
import com.rentetor.rentetor.ui.place_details.PlaceDetailsContract.ViewInstructions
import com.rentetor.rentetor.ui.place_details.PlaceDetailsContract.ViewState
import com.rentetor.rentetor.ui.place_details.PlaceDetailsContract.ViewState.ExperiencesState
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.LocationService

/**
 * Parameters without val are only used while the properties below are initialized; the val ones
 * are also reached later from mapping lambdas and click handlers.
 */
class PlaceDetailsViewModel(
    private val initialPlace: Place,
    placesRepository: PlacesRepository,
    userProfileRepository: UserProfileRepository,
    timelineEventsRepository: TimelineEventsRepository,
    private val locationService: LocationService,
    private val resourceProvider: ResourceProvider,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel(), PlaceDetailsContract.ViewModel {

    /**
     * Adding a reminder always targets initialPlace.id; call() starts it, and its result feeds
     * isReminderLoading and the error mediator.
     */
    private val addReminderAction = ActionWithResult<Unit, Unit> {
        placesRepository.addReminder(initialPlace.id)
    }

    /**
     * Setting an id here starts a removal; the id is the reminder status id, not the place id.
     */
    private val removeReminderAction = MutableLiveData<Long>()

    /**
     * switchMapLives moves to the new repository call for each id, so only the latest removal's
     * resource reaches isReminderLoading and the error handler.
     */
    private val removeReminderResult = removeReminderAction
        .switchMapLives { id -> placesRepository.removeReminder(id) }
        .doOnSuccess {
            // The keyboard-hide instruction only fires while this result stream has an observer.
            _navigation.value = Event(PlaceDetailsContract.ViewInstructions.HideIme)
        }

    /**
     * Each Unit set here triggers one add-favorite call for initialPlace.id; favoriteClicked sets
     * it only when the place has no favorite status.
     */
    private val addFavoriteAction = MutableLiveData<Unit>()

    private val addFavoriteResult = addFavoriteAction
        .switchMapLives { placesRepository.addFavorite(initialPlace.id) }
        .doOnSuccess {
            _navigation.value = Event(PlaceDetailsContract.ViewInstructions.HideIme)
        }

    /**
     * Removal needs the favorite's own id, which removingFavoriteByAlertDialog takes from
     * favoriteStatus.id.
     */
    private val removeFavoriteAction = ActionWithResult<Long, Unit> { favoriteId ->
        placesRepository.removeFavorite(favoriteId)
    }

    /**
     * Handlers write value directly, so they must run on the main thread; each instruction is
     * wrapped in an Event.
     */
    internal val _navigation = MediatorLiveData<Event<PlaceDetailsContract.ViewInstructions>>()
    override val navigation: LiveData<Event<PlaceDetailsContract.ViewInstructions>>
        get() = _navigation

    /**
     * Ids of reported timeline events, used below to hide those events from friends' experiences.
     */
    private val reportedExperiencesIds = timelineEventsRepository.reportedEventsIds()

    // region Place Details

    private val placeDetailsResult = placesRepository
        .loadPlaceDetailsSolo(initialPlace.id, true, FetchStrategy.ALWAYS)

    /**
     * True only while the details request is Loading; Success and Failure both end it.
     */
    override val isLoadingPlaceDetails = placeDetailsResult.mapLives { resource ->
        when (resource) {
            is Resource.Loading -> true
            is Resource.Success -> false
            is Resource.Failure -> false
        }
    }

    /**
     * Acts as the screen's single place source. It starts with initialPlace so fields render
     * before the request returns, drops resources whose orNull is null, and suppresses equal
     * consecutive places so derived fields do not recompute.
     */
    private val placeDetailsData = placeDetailsResult
        .mapNotNull { resource -> resource.orNull }
        .startWith(initialPlace)
        .distinctUntilChangedLives()

    /**
     * Returns the same instance that every derived field below is built from.
     */
    internal fun getPlaceDetailsData(): LiveData<Place> {
        return placeDetailsData
    }

    /**
     * True while either an add or a remove favorite request is Loading. Each side starts with
     * false so the combination has a value before any favorite action has run; for example, add
     * Success with remove Loading gives true.
     */
    override val isFavoriteLoading = addFavoriteResult
        .mapLives { resource ->
            when (resource) {
                is Resource.Loading -> true
                is Resource.Success -> false
                is Resource.Failure -> false
            }
        }
        .startWith(false)
        .combineLatest(
            removeFavoriteAction.result
                .mapLives { resource ->
                    when (resource) {
                        is Resource.Loading -> true
                        is Resource.Success -> false
                        is Resource.Failure -> false
                    }
                }
                .startWith(false),
            combiner = { addFavoriteLoading, removeFavoriteLoading ->
                addFavoriteLoading
                    || removeFavoriteLoading
            }
        )

    /**
     * Same scheme as isFavoriteLoading, applied to reminders. reminderClicked returns early while
     * this is true, so a second tap cannot start an overlapping request.
     */
    override val isReminderLoading: LiveData<Boolean> = addReminderAction.result
        .mapLives { resource ->
            when (resource) {
                is Resource.Loading -> true
                is Resource.Success -> false
                is Resource.Failure -> false
            }
        }
        .startWith(false)
        .combineLatest(
            removeReminderResult
                .mapLives { resource ->
                    when (resource) {
                        is Resource.Loading -> true
                        is Resource.Success -> false
                        is Resource.Failure -> false
                    }
                }
                .startWith(false),
            combiner = { addReminderLoading, removeReminderLoading ->
                addReminderLoading
                    || removeReminderLoading
            }
        )

    /**
     * Null when the place has no photos; imageClicked and totalPhotosClicked do nothing for null
     * or empty.
     */
    override val photos: LiveData<List<String>?> = placeDetailsData.mapLives { place ->
        place.photos
    }

    /**
     * Only Complete places carry friends' experiences, so other places emit nothing here. The list
     * is recomputed when the place or the reported ids change; for example, experience ids 1, 2, 3
     * with 2 reported give 1 and 3.
     */
    override val friendsExperiences = placeDetailsData
        .mapNotNull { place -> (place as? Place.Complete)?.friendsExperiences }
        .combineLatest(reportedExperiencesIds) { friendsExperiences, reportedExperiencesIds ->
            friendsExperiences.filterNot { it.id in reportedExperiencesIds }
        }

    /**
     * Any non-null favoriteStatus counts as favorite; favoriteClicked uses the same test to choose
     * between adding and asking to remove.
     */
    override val isFavorite = placeDetailsData.mapLives { place -> place.favoriteStatus != null }

    /**
     * A reminder status that arrives outside the place stream; it is merged with the place's own
     * status below.
     */
    private val transientReminderStatus = MutableLiveData<ReminderPlaceStatus>()

    private val placeReminderStatus = placeDetailsData.mapLives { place -> place.reminderStatus }

    /**
     * Whichever of the two sources emitted last wins. This merged value is the status that the
     * reminder and tryout note logic acts on.
     */
    private val reminderStatus = transientReminderStatus.merge(placeReminderStatus)

    /**
     * A place is a tryout exactly when it has a reminder status.
     */
    override val isTryout = reminderStatus.mapLives { reminderStatus -> reminderStatus != null }

    override val placeName = placeDetailsData.mapLives { place -> place.name }

    /**
     * This flag and isShowingAboutInfo are opposite tests of the same data source, so exactly one
     * of them is true for each place.
     */
    override val isShowingClaimedBadge = placeDetailsData
        .mapLives { place -> place.dataSource == PlaceDataSourceInternal.EXPERIENCES }

    /**
     * A single limiter from sharedDefault(); shouldEmit is asked per error type before a
     * content-loading failure is published.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()

    /**
     * Fed only by the sources added in init. As a MediatorLiveData, its source handlers run only
     * while error has an active observer.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()

    override val error: LiveData<Event<Resource.Error>>
        get() = _error

    /**
     * Sum of the two favorites counts. A missing favoritesNumbers or a null first count falls
     * through to 0; for example, 3 and 2 give 5.
     */
    override val totalNumberOfCommunityFavorites = placeDetailsData
        .mapLives { place ->
            place.favoritesNumbers?.wisperUsersNumber?.plus(
                place.favoritesNumbers.nonWisperUsersNumber
            ) ?: 0
        }

    /**
     * The first two community favorites are taken, then any without a photo is dropped, so the
     * list holds zero to two avatars.
     */
    override val communityFavoritesUsersAvatars = placeDetailsData
        .mapLives { place ->
            place.communityFavorites?.take(2)?.mapNotNull { userInfo -> userInfo.photo } ?: emptyList()
        }

    /**
     * Visibility follows the total, not the avatar list, so the section can show with no avatars.
     */
    override val isCommunityFavoritesVisible = totalNumberOfCommunityFavorites
        .mapLives { communityFavorites -> communityFavorites != 0 }

    override val placeTypes = placeDetailsData.mapLives { place -> place.types }

    /**
     * Prefers the flattened uniqueness values of a Complete place; otherwise it uses one localized
     * label per primary type. For example, types EAT and DRINK with no uniqueness give the two
     * labels joined with a comma and a space.
     */
    override val description = placeDetailsData.mapLives { place ->
        val description = (place as? Place.Complete)?.services?.uniqueness.orNull()
            ?.values
            ?.flatten()
            ?: place.types
                .map { placeType ->
                    when (placeType) {
                        // The when is an expression with no else, so any new PlacePrimaryType
                        // value needs its own branch here.
                        PlacePrimaryType.SLEEP -> resourceProvider.getString(R.string.place_details_place_type_sleep)
                        PlacePrimaryType.EAT -> resourceProvider.getString(R.string.place_details_place_type_eat)
                        PlacePrimaryType.DRINK -> resourceProvider.getString(R.string.place_details_place_type_drink)
                    }
                }

        description.joinToString(", ")
    }

    /**
     * This flag and the ones down to isShowingBookNowAction are false for any place that is not
     * Complete.
     */
    override val isShowingPhoneAction = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.phone != null
    }

    override val isShowingWebsiteAction = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.website != null
    }

    /**
     * Shown when either menuUrls or menuExternal is non-null; menuButtonClicked also requires a
     * non-blank link or a non-empty list.
     */
    override val isShowingMenuAction = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.menuUrls != null
                || (place as? Place.Complete)?.menuExternal != null
    }

    override val isShowingEmailAction = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.email != null
    }

    override val isShowingBookNowAction = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.bookNowUrl != null
    }

    /**
     * Wrapped in Optional so the divider and card combinations can test isPresent; the public
     * openingHours unwraps it back to null.
     */
    private val _openingHours = placeDetailsData
        .mapLives { place -> (place as? Place.Complete)?.openingHours.toOptional() }

    override val openingHours = _openingHours
        .mapLives { optional -> optional.orNull() }

    private val _checkInOut = placeDetailsData
        .mapLives { place -> (place as? Place.Complete)?.checkInOut.toOptional() }

    override val checkInOut = _checkInOut
        .mapLives { optional -> optional.orNull() }

    /**
     * Book now is not counted here. The distinct step means the divider and card flags recompute
     * only when the combined boolean actually flips.
     */
    private val hasActions = combineLatest(
        source1 = isShowingPhoneAction,
        source2 = isShowingWebsiteAction,
        source3 = isShowingMenuAction,
        source4 = isShowingEmailAction,
        combiner = { isShowingPhoneAction, isShowingWebsiteAction, isShowingMenuAction, isShowingEmailAction ->
            isShowingPhoneAction || isShowingWebsiteAction || isShowingMenuAction || isShowingEmailAction
        }
    ).distinctUntilChangedLives()

    /**
     * The divider sits between hour or check-in info and the actions, so it needs both; for
     * example, hours present with no actions gives false.
     */
    override val isActionsDividerVisible = _openingHours
        .combineLatest(_checkInOut, hasActions) { openingHours, checkInOut, hasActions ->
            (openingHours.isPresent || checkInOut.isPresent) && hasActions
        }

    /**
     * The card shows when any one of its three parts exists.
     */
    override val isActionsCardVisible = hasActions
        .combineLatest(_openingHours, _checkInOut) { hasActions, openingHours, checkInOut ->
            hasActions || openingHours.isPresent || checkInOut.isPresent
        }

    override val address = placeDetailsData.mapLives { place -> place.address }

    override val guestFeedback = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.examplePositiveFeedback
    }

    /**
     * True only for feedback that is non-null and non-empty.
     */
    override val isShowingGuestFeedback = guestFeedback.mapLives { guestFeedback ->
        guestFeedback?.isNotEmpty() == true
    }

    private val userProfileResult = userProfileRepository
        .loadUserProfile(true, FetchStrategy.IF_LOCAL_IS_NULL)

    /**
     * Null until the profile resource carries data.
     */
    override val userAvatar = userProfileResult.mapLives { resource ->
        resource.orNull?.photo
    }

    private val myExperiencesByPlaceResult = timelineEventsRepository
        .getMyExperiencesByPlace(initialPlace.id)

    /**
     * Recomputed when any of the three sources changes. When mapSuccess yields null, for example
     * because the profile has not loaded, the state falls back to NotLoggedInUser.
     */
    override val myExperiences = myExperiencesByPlaceResult.combineLatest(
        isFavorite, userProfileResult
    ) { timelineEventsResource, isFavorite, userProfileResource ->
        userProfileResource.mapSuccess { userProfile ->
            when {
                // The checks run in order, so a guest is treated as not logged in even if the
                // other flags are set.
                userProfile.isGuest -> {
                    ExperiencesState.NotLoggedInUser
                }
                // A user who has created an event sees their own experience here, or an empty list
                // if the experiences have no data yet.
                userProfile.hasCreatedEvent -> {
                    // take(1) keeps only the first event.
                    ExperiencesState.InteractedUser(timelineEventsResource.orNull?.take(1) ?: emptyList())
                }
                userProfile.isVerified -> {
                    ExperiencesState.SaveSpecificPlaceLoggedINWithoutAnyEvent(isFavorite, initialPlace.id)
                }
                else -> {
                    ExperiencesState.SaveSpecificPlaceLoggedINWithoutAnyEvent(isFavorite, initialPlace.id)
                }
            }
        } ?: ExperiencesState.NotLoggedInUser
    }

    override val websiteInContactsSection = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.website
    }

    override val phoneInContactsSection = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.phone
    }

    override val emailInContactsSection = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.email
    }

    /**
     * Uses the same three fields as the contact values above; any one of them is enough to show
     * the section.
     */
    override val isShowingContactsSection = placeDetailsData.mapLives { place ->
        val complete = place as? Place.Complete

        complete?.website != null || complete?.phone != null || complete?.email != null
    }

    override val isShowingClaimBusinessActions = placeDetailsData
        .mapLives { place -> place.isClaimable }

    override val isShowingAboutInfo = placeDetailsData
        .mapLives { place -> place.dataSource != PlaceDataSourceInternal.EXPERIENCES }

    /**
     * Uses only the business version. It first keeps the review sentences whose header matches a
     * uniqueness type, ignoring case, and uses them if at least two match. Otherwise it uses all
     * sentences if there are at least three, and null if not. For example, types Garden and
     * Terrace with headers garden, Pool and terrace give the garden and terrace sentences.
     */
    override val b2bDescription = placeDetailsData.mapLives { place ->
        val businessVersion = (place as? Place.Complete)?.businessVersion?.orNull

        val sentences = businessVersion
            ?.uniqueness
            ?.values
            ?.flatten()
            ?.let { placeDetailTypes ->
                businessVersion
                    .reviewsSentences
                    .filter { sentence ->
                        placeDetailTypes.any { placeDetailType -> placeDetailType.type.lowercase() == sentence.header.lowercase() }
                    }
                    .takeIf { sentences -> sentences.count() >= 2 }
            }
            ?: businessVersion
                ?.reviewsSentences
                ?.takeIf { sentences -> sentences.count() >= 3 }

        // Each sentence becomes its header and text on two lines, with a blank line between
        // sentences.
        sentences?.joinToString("\n\n") { sentence ->
            "${sentence.header}\n${sentence.text}"
        }
    }

    /**
     * Service values from all categories, flattened with duplicates removed; null when absent.
     */
    override val services = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.services?.services.orNull()
            ?.values
            ?.flatten()
            ?.distinct()
    }

    /**
     * Hidden both for null and for an empty string.
     */
    override val isShowingB2bDescription = b2bDescription.mapLives { value ->
        value?.isNotEmpty() == true
    }

    private val lastKnownLocation = locationService.lastKnownLocation

    /**
     * The location resource is reduced to its data and wrapped in Optional, so a missing fix is
     * still a value that the distance combination can handle.
     */
    private val lastKnownLocationData = lastKnownLocation
        .mapLives { resource -> resource.orNull }
        .toOptional()

    /**
     * Builds a Location from the place's coordinates; Location.distanceTo returns meters as a
     * Float. The result is null when there is no last known location, and it is recomputed
     * whenever the place or the location changes.
     */
    override val distanceToPlaceInMeters = placeDetailsData.combineLatest(lastKnownLocationData) { place, lastKnownLocation ->
        val placeLocation = Location("").also { location ->
            location.latitude = place.latitude
            location.longitude = place.longitude
        }

        lastKnownLocation.orNull()?.distanceTo(placeLocation)
    }

    /**
     * Written only by the error mediator's handlers: true after an add-favorite success and false
     * after a remove success.
     */
    private val _isShowingSavedToYourFavorite = MutableLiveData(false)

    /**
     * Hidden while an add is Loading. After a Success it follows the flag above; after a Failure
     * it falls back to the repository's favorite status for the place. startWith(false) keeps it
     * hidden before any add has run.
     */
    override val isShowingSavedToYourFavorite = addFavoriteResult
        .combineLatest(
            placesRepository.isPlaceFavorite(initialPlace.id),
            _isShowingSavedToYourFavorite
        ) { addFavoriteResult, isPlaceFavorite, isSavedToYourFavorite ->
            when (addFavoriteResult) {
                is Resource.Loading -> false
                is Resource.Success -> isSavedToYourFavorite
                is Resource.Failure -> isPlaceFavorite
            }
        }
        .startWith(false)

    /**
     * An empty methods list becomes null, so the view gets a single nothing-to-show value.
     */
    override val paymentMethods = placeDetailsData.mapLives { place ->
        (place as? Place.Complete)?.tryToPay?.orNull
            ?.methods
            ?.takeIf { paymentMethods -> paymentMethods.isNotEmpty() }
    }

    /**
     * Absent means no note input is open. Present, even holding an empty string, means the insert
     * or edit field is open with that text.
     */
    internal val insertingTryoutNoteInput = MutableLiveData<Optional<String>>(Optional.absent())

    /**
     * Pairs the reminder status to update with the new note text.
     */
    private val addTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()

    /**
     * On success the input is set to absent, which moves the note state away from Inserting.
     */
    private val addTryoutNoteResult = addTryoutNoteAction
        .switchMapLives { (reminderStatus, note) ->
            placesRepository.updateTryoutNote(reminderStatus.id, note)
        }
        .doOnSuccess {
            insertingTryoutNoteInput.value = Optional.absent()
        }

    private val editTryoutNoteAction = MutableLiveData<Pair<ReminderPlaceStatus, String>>()

    /**
     * Edit and delete both go through updateTryoutNote with the reminder status id; delete passes
     * null as the note.
     */
    private val editTryoutNoteResult = editTryoutNoteAction
        .switchMapLives { (reminderStatus, note) ->
            placesRepository.updateTryoutNote(reminderStatus.id, note)
        }

    private val deleteTryoutNoteAction = MutableLiveData<ReminderPlaceStatus>()

    private val deleteTryoutNoteResult = deleteTryoutNoteAction
        .switchMapLives { reminderStatus ->
            placesRepository.updateTryoutNote(reminderStatus.id, null)
        }

    /**
     * Each note loading flag starts with false so the five-source combination below can emit
     * before any note request has run.
     */
    private val isAddTryoutNoteLoading = addTryoutNoteResult
        .mapLives { resource ->
            when (resource) {
                is Resource.Loading -> true
                is Resource.Success -> false
                is Resource.Failure -> false
            }
        }
        .startWith(false)

    private val isEditTryoutNoteLoading = editTryoutNoteResult
        .mapLives { resource ->
            when (resource) {
                is Resource.Loading -> true
                is Resource.Success -> false
                is Resource.Failure -> false
            }
        }
        .startWith(false)

    private val isDeleteTryoutNoteLoading = deleteTryoutNoteResult
        .mapLives { resource ->
            when (resource) {
                is Resource.Loading -> true
                is Resource.Success -> false
                is Resource.Failure -> false
            }
        }
        .startWith(false)

    /**
     * State machine for the note card. No reminder gives NotTryout. A reminder without a note
     * gives EmptyState while the input is closed and Inserting once it opens. A reminder with a
     * note gives Present while the input is closed and Editing once it opens.
     */
    override val tryoutNoteState = combineLatest(
        source1 = reminderStatus.toOptional(),
        source2 = insertingTryoutNoteInput.distinctUntilChangedLives(),
        source3 = isAddTryoutNoteLoading,
        source4 = isEditTryoutNoteLoading,
        source5 = isDeleteTryoutNoteLoading,
        combiner = { reminderStatus, insertingTryoutNoteInput, isAddTryoutNoteLoading, isEditTryoutNoteLoading, isDeleteTryoutNoteLoading ->
            when {
                // The reminder status is wrapped in Optional above, so a null status is tested
                // here as absent.
                reminderStatus.isAbsent -> ViewState.TryoutNoteState.NotTryout
                else -> when {
                    reminderStatus.get().note == null -> {
                        val insertingTryoutNoteInput = insertingTryoutNoteInput

                        when {
                            // The empty state is labeled with initialPlace.name, not with the
                            // refreshed place's name.
                            insertingTryoutNoteInput.isAbsent -> ViewState.TryoutNoteState.EmptyState(initialPlace.name)
                            else -> {
                                // While the add request runs, the input is disabled and the
                                // buttons show loading.
                                val inputData = when {
                                    isAddTryoutNoteLoading -> ViewState.TryoutNoteState.Inserting.InputData.Disabled(insertingTryoutNoteInput.get())
                                    else -> ViewState.TryoutNoteState.Inserting.InputData.Enabled(insertingTryoutNoteInput.get())
                                }

                                val buttonsData = when {
                                    isAddTryoutNoteLoading -> ViewState.TryoutNoteState.Inserting.ButtonsData.Loading
                                    else -> ViewState.TryoutNoteState.Inserting.ButtonsData.Idle
                                }

                                ViewState.TryoutNoteState.Inserting(
                                    inputData = inputData,
                                    buttonsData = buttonsData
                                )
                            }
                        }
                    }
                    else -> {
                        val note = reminderStatus.get().note

                        val insertingTryoutNoteInput = insertingTryoutNoteInput

                        when {
                            // With the input closed the saved note is shown, and its delete button
                            // shows loading while a delete runs.
                            insertingTryoutNoteInput.isAbsent -> {
                                ViewState.TryoutNoteState.Present(
                                    note = note,
                                    deleteButtonData = when {
                                        isDeleteTryoutNoteLoading -> ViewState.TryoutNoteState.Present.DeleteButtonData.Loading
                                        else -> ViewState.TryoutNoteState.Present.DeleteButtonData.Idle
                                    }
                                )
                            }
                            else -> {
                                // Editing reuses the Inserting input and button models but follows
                                // the edit loading flag.
                                val inputData = when {
                                    isEditTryoutNoteLoading -> ViewState.TryoutNoteState.Inserting.InputData.Disabled(insertingTryoutNoteInput.get())
                                    else -> ViewState.TryoutNoteState.Inserting.InputData.Enabled(insertingTryoutNoteInput.get())
                                }

                                val buttonsData = when {
                                    isEditTryoutNoteLoading -> ViewState.TryoutNoteState.Inserting.ButtonsData.Loading
                                    else -> ViewState.TryoutNoteState.Inserting.ButtonsData.Idle
                                }

                                ViewState.TryoutNoteState.Editing(
                                    inputData = inputData,
                                    buttonsData = buttonsData
                                )
                            }
                        }
                    }
                }
            }
        }
    ).distinctUntilChangedLives().doAfterNext { tryoutNoteState ->
        if (tryoutNoteState !is ViewState.TryoutNoteState.Inserting && tryoutNoteState !is ViewState.TryoutNoteState.Editing) {
            // Closing the input whenever the state is neither Inserting nor Editing, for example
            // after the reminder is removed, stops an old draft from reappearing later. The
            // distinct filter on the input source stops this write from causing another pass when
            // the input was already absent.
            insertingTryoutNoteInput.value = Optional.absent()
        }
    }

    /**
     * Error wiring: every handler ignores Loading and publishes each failure as its own Event.
     */
    init {
        _error.addSource(removeReminderResult) { resource ->
            when (resource) {
                is Resource.Loading -> { }
                is Resource.Success -> { }
                is Resource.Failure -> _error.value = Event(resource.error)
            }
        }
        _error.addSource(addReminderAction.result) { resource ->
            when (resource) {
                is Resource.Loading -> { }
                is Resource.Success -> { }
                is Resource.Failure -> _error.value = Event(resource.error)
            }
        }
        // Besides reporting errors, this handler clears the saved-to-favorite flag on success, so
        // that banner only updates while error is observed.
        _error.addSource(removeFavoriteAction.result) { resource ->
            when (resource) {
                is Resource.Loading -> { }
                is Resource.Success -> {
                    _isShowingSavedToYourFavorite.value = false
                }
                is Resource.Failure -> {
                    _error.value = Event(resource.error)
                }
            }
        }
        // Sets the saved-to-favorite flag on success; like the handler above, this happens only
        // while error has an observer.
        _error.addSource(addFavoriteResult) { resource ->
            when (resource) {
                is Resource.Loading -> { }
                is Resource.Success -> {
                    _isShowingSavedToYourFavorite.value = true
                }
                is Resource.Failure -> _error.value = Event(resource.error)
            }
        }
        // Failures of the add, edit and delete note requests share one handler.
        _error.addSource(
            addTryoutNoteResult
                .merge(editTryoutNoteResult)
                .merge(deleteTryoutNoteResult)
                .filterFailure()
        ) { failure ->
            _error.value = Event(failure.error)
        }
        // Loading errors of the screen content go through the shared error limiter
        _error.addSource(
            placeDetailsResult
                .toCompletable()
                .filterFailure()
                .toSingleLiveData()
                .merge(
                    myExperiencesByPlaceResult
                        .toCompletable()
                        .filterFailure()
                        .toSingleLiveData()
                )
        ) { place ->
            if (errorLimiter.shouldEmit(place.error.type)) {
                // Errors of a type that the limiter rejects are dropped without reaching the view.
                _error.value = Event(place.error)
            }
        }
    }

    // endregion

    override fun imageClicked(position: Int) {
        // The position is passed through unchanged, together with the full photo list.
        val photos = photos.value

        if (photos.isNullOrEmpty()) {
            return
        }

        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.NavigateImageAsFullScreen(
                position, photos
            )
        )
    }

    override fun totalPhotosClicked() {
        val photos = photos.value

        if (photos.isNullOrEmpty()) {
            return
        }

        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.NavigateToGalery(
                photos
            )
        )
    }

    override fun communityFavoriteClicked() {
        // A total of zero means there is nothing to list.
        if (totalNumberOfCommunityFavorites.value == 0) {
            return
        }

        // The !! assumes placeDetailsData already holds a place; otherwise this throws.
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.ShowCommunityFavorite(placeDetailsData.value!!)
        )
    }

    override fun shareClicked() {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.ShowShareDialog(placeDetailsData.value!!)
        )
    }

    override fun favoriteClicked() {
        // Ignored while an add or remove favorite request is in flight.
        if (isFavoriteLoading.value == true) {
            return
        }

        // With no favorite status the add starts at once. Otherwise the user is asked first, and
        // the answer comes back through removingFavoriteByAlertDialog(false).
        when (placeDetailsData.value!!.favoriteStatus) {
            null -> addFavoriteAction.value = Unit
            else -> _navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.ShowRemoveFavoriteDialog(
                    isRemovingFavoriteByAddingReminder = false
                )
            )
        }
    }

    override fun reminderClicked() {
        if (isReminderLoading.value == true) {
            return
        }

        // Reads the merged status, so whichever reminder source emitted last provides the id that
        // is removed.
        val reminderStatus = reminderStatus.value

        if (reminderStatus != null) {
            removeReminderAction.value = reminderStatus.id
        }
        else {
            // A place that is a favorite needs confirmation before a reminder is added; the dialog
            // answers with true.
            if (placeDetailsData.value!!.favoriteStatus != null) {
                _navigation.value = Event(
                    PlaceDetailsContract.ViewInstructions.ShowRemoveFavoriteDialog(
                        isRemovingFavoriteByAddingReminder = true
                    )
                )
            }
            else {
                addReminderAction.call()
            }
        }
    }

    /**
     * True adds the reminder. False removes the current favorite by its status id, and does
     * nothing if favoriteStatus has since become null.
     */
    override fun removingFavoriteByAlertDialog(isRemovingFavoriteByAddingReminder: Boolean) {
        when (isRemovingFavoriteByAddingReminder) {
            true -> addReminderAction.call()
            false -> {
                placeDetailsData.value!!.favoriteStatus?.also { favoriteStatus ->
                    removeFavoriteAction.call(favoriteStatus.id)
                }
            }
        }
    }

    override fun menuButtonClicked() {
        (placeDetailsData.value as? Place.Complete)?.also { place ->
            when {
                // The external menu link takes priority over the in-app menu list; if neither is
                // usable, nothing is navigated and no analytics event is logged.
                place.menuExternal != null && place.menuExternal.isNotBlank() -> {
                    _navigation.value = Event(
                        PlaceDetailsContract.ViewInstructions.NavigateToMenuExternal(place.menuExternal)
                    )

                    // Every analytics call in this class sends the name from placeName and
                    // initialPlace.id as text.
                    analyticsHelper.logAnalyticsEvents(
                        "Place_menu_click_event",
                        Throwable(),
                        mapOf(
                            "PlaceName" to placeName.value,
                            "PlaceId" to initialPlace.id.toString()
                        )
                    )
                }

                place.menuUrls != null && place.menuUrls.isNotEmpty() -> {
                    _navigation.value = Event(
                        PlaceDetailsContract.ViewInstructions.NavigateToMenu(place.menuUrls)
                    )

                    analyticsHelper.logAnalyticsEvents(
                        "Place_menu_click_event",
                        Throwable(),
                        mapOf(
                            "PlaceName" to placeName.value,
                            "PlaceId" to initialPlace.id.toString()
                        )
                    )
                }
            }
        }
    }

    override fun addressClicked() {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.ShowMapWithFocus(placeDetailsData.value!!)
        )
    }

    override fun routeClicked() {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.ShowMapRoute(placeDetailsData.value!!)
        )

        analyticsHelper.logAnalyticsEvents(
            "Get_directions",
            Throwable(),
            mapOf(
                "PlaceName" to placeName.value,
                "PlaceId" to initialPlace.id.toString()
            )
        )
    }

    override fun websiteClicked() {
        (placeDetailsData.value as? Place.Complete)?.website?.also { website ->
            _navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.NavigateToWebsite(website)
            )

            analyticsHelper.logAnalyticsEvents(
                "Place_website_click_event",
                Throwable(),
                mapOf(
                    "PlaceName" to placeName.value,
                    "PlaceId" to initialPlace.id.toString()
                )
            )
        }
    }

    override fun phoneClicked() {
        (placeDetailsData.value as? Place.Complete)?.phone?.also { phone ->
            _navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.NavigateToPhoneCall(phone)
            )

            analyticsHelper.logAnalyticsEvents(
                "Click_place_phone_call",
                Throwable(),
                mapOf(
                    "PlaceName" to placeName.value,
                    "PlaceId" to initialPlace.id.toString()
                )
            )
        }
    }

    override fun emailClicked() {
        (placeDetailsData.value as? Place.Complete)?.email?.also { email ->
            _navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.NavigateToEmail(email)
            )

            analyticsHelper.logAnalyticsEvents(
                "Click_place_email",
                Throwable(),
                mapOf(
                    "PlaceName" to placeName.value,
                    "PlaceId" to initialPlace.id.toString()
                )
            )
        }
    }

    /**
     * The full description is preferred over the summary. Navigation and the analytics event
     * happen only when there is text or at least one service; otherwise the method returns before
     * logging.
     */
    override fun seeAllDetailsClicked() {
        val description = placeDetailsData.value as? Place.Complete

        val aboutThePlace = description?.descriptionFull
            ?: description?.descriptionSummary

        val services = description?.services?.services
            ?.values
            ?.flatten()

        if (aboutThePlace != null || !services.isNullOrEmpty()) {
            _navigation.value = Event(
                ViewInstructions.ShowAllDetails(aboutThePlace, services)
            )
        }
        else {
            return
        }

        analyticsHelper.logAnalyticsEvents(
            "Place_all_details_click_event",
            Throwable(),
            mapOf(
                "PlaceName" to placeName.value,
                "PlaceId" to initialPlace.id.toString()
            )
        )
    }

    override fun bookNowClicked() {
        (placeDetailsData.value as? Place.Complete)?.bookNowUrl?.also { bookNowUrl ->
            _navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.NavigateToBookNow(bookNowUrl)
            )

            analyticsHelper.logAnalyticsEvents(
                "Click_book_now_event",
                Throwable(),
                mapOf(
                    "PlaceName" to placeName.value,
                    "PlaceId" to initialPlace.id.toString()
                )
            )
        }
    }

    override fun backClicked() {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.NavigateUp
        )
    }

    override fun claimBusinessClicked() {
        _navigation.value = Event(
            ViewInstructions.ShowClaimBusinessPage(placeDetailsData.value!!.placeId)
        )

        analyticsHelper.logAnalyticsEvents(
            "Click_claim_business_event",
            Throwable(),
            mapOf(
                "PlaceName" to placeName.value,
                "PlaceId" to initialPlace.id.toString()
            )
        )
    }

    /**
     * Follows the same steps and logs the same analytics event as seeAllDetailsClicked.
     */
    override fun serviceCategoryClicked(serviceCategory: IconData) {
        val description = placeDetailsData.value as? Place.Complete

        val aboutThePlace = description?.descriptionFull
            ?: description?.descriptionSummary

        val services = description?.services?.services
            ?.values
            ?.flatten()

        if (aboutThePlace != null || !services.isNullOrEmpty()) {
            _navigation.value = Event(
                ViewInstructions.ShowAllDetails(aboutThePlace, services)
            )
        }
        else {
            return
        }

        analyticsHelper.logAnalyticsEvents(
            "Place_all_details_click_event",
            Throwable(),
            mapOf(
                "PlaceName" to placeName.value,
                "PlaceId" to initialPlace.id.toString()
            )
        )
    }

    /**
     * Uses let rather than !!, so the tap does nothing while no place is held.
     */
    override fun addExperienceClicked() {
        placeDetailsData.value?.let { place ->
            _navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.NavigateToAddExperience(place)
            )
        }
    }

    override fun userExperienceClicked(timelineEvent: TimelineEvent) {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.NavigateToPostDetails(timelineEvent)
        )
    }

    override fun viewMoreClicked() {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.NavigateToMyUserExperiences(initialPlace.id)
        )
    }

    override fun savedToYourFavoriteClicked() {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.NavigateToFavoriteList
        )
    }

    /**
     * Applies only to Complete places; the user id list follows the order of
     * place.friendsExperiences.
     */
    override fun friendsExperiencesClicked(activeUser: Long) {
        (placeDetailsData.value as? Place.Complete)?.also { place ->
            _navigation.value = Event(
                PlaceDetailsContract.ViewInstructions.NavigateToFriendsUserExperiences(
                    place.id,
                    activeUser,
                    place.friendsExperiences.map { it.userId }
                )
            )
        }
    }

    override fun tryoutNoteEmptyStateClicked() {
        // An empty but present input opens the field; with no saved note, the state becomes
        // Inserting.
        insertingTryoutNoteInput.value = Optional.of("")
    }

    override fun tryoutNoteInsertingNoteInputChanged(newInput: String) {
        // Text changes are accepted only while the input is open, so a late change after closing
        // does not reopen the field.
        if (insertingTryoutNoteInput.value == null || insertingTryoutNoteInput.value?.isPresent == true) {
            insertingTryoutNoteInput.value = Optional.of(newInput)
        }
    }

    /**
     * Needs a reminder status and no note request in flight. With no saved note, an empty input is
     * ignored and any other text is added. With a saved note, a cleared input starts a delete and
     * new text starts an edit.
     */
    override fun tryoutNoteInsertingSaveButtonClicked() {
        val reminderStatus = reminderStatus.value ?: return

        if (isAddTryoutNoteLoading.value == true) {
            return
        }

        if (isEditTryoutNoteLoading.value == true) {
            return
        }

        if (isDeleteTryoutNoteLoading.value == true) {
            return
        }

        val note = insertingTryoutNoteInput.value?.orNull()

        if (reminderStatus.note == null) {
            if (note.isNullOrEmpty()) {
                return
            }

            addTryoutNoteAction.value = reminderStatus to note
        }
        else {
            if (note.isNullOrEmpty()) {
                deleteTryoutNoteAction.value = reminderStatus
            }
            else {
                editTryoutNoteAction.value = reminderStatus to note
            }
        }
    }

    override fun tryoutNoteInsertingCancelButtonClicked() {
        if (isAddTryoutNoteLoading.value == true) {
            return
        }

        if (isEditTryoutNoteLoading.value == true) {
            return
        }

        if (isDeleteTryoutNoteLoading.value == true) {
            return
        }

        // Closing the input returns the card to EmptyState or to Present, depending on whether a
        // note is saved.
        insertingTryoutNoteInput.value = Optional.absent()
    }

    /**
     * Prefills the input with the saved note, which turns the state into Editing. This is only
     * allowed when a note exists and no delete is running.
     */
    override fun tryoutNotePresentEditClicked() {
        if (isDeleteTryoutNoteLoading.value == true) {
            return
        }

        val reminderStatus = reminderStatus.value ?: return
        val note = reminderStatus.note ?: return

        insertingTryoutNoteInput.value = Optional.of(note)
    }

    /**
     * Only asks for confirmation; the delete itself starts in tryoutNotePresentDeleteConfirmed.
     */
    override fun tryoutNotePresentDeleteClicked() {
        _navigation.value = Event(
            PlaceDetailsContract.ViewInstructions.ShowDeleteTryoutNoteConfirmation
        )
    }

    override fun tryoutNotePresentDeleteConfirmed() {
        // Repeat confirmations are ignored while a delete is still running.
        if (isDeleteTryoutNoteLoading.value == true) {
            return
        }

        val reminderStatus = reminderStatus.value ?: return

        deleteTryoutNoteAction.value = reminderStatus
    }
}
