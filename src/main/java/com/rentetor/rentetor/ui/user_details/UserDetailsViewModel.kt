/*
 * Drives a user profile screen. It starts from a user passed in and keeps that user current from
 * repository data, pages the user's timeline events, and tracks like, reminder and relation
 * actions. It also loads mutual friends and suggested users, and turns clicks into one-shot
 * navigation and error events. userWithRelation is the root stream: the name, favorites count,
 * paging decision and experience state all derive from it, and most click handlers read its
 * current value. Actions run through ActionWithResult or request LiveData switched into the
 * delegate, and their loading streams block repeated taps. Kotlin runs property initializers in
 * declaration order, so the init block at the end sees every stream already built.
 */
package com.rentetor.rentetor.ui.user_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.withLatestFrom
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.core.ActionWithResult
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.utils.AnalyticsHelper

/**
 * openAbout is read only in init. When it is true, a navigation event to the about page is posted
 * during construction, which needs partnerData on the initial user.
 */
class UserDetailsViewModel(
    val initialUserWithRelation: UserWithRelation,
    openAbout: Boolean,
    private val placesRepository: PlacesRepository,
    private val timelineEventsRepository: TimelineEventsRepository,
    private val userRelationRepository: UserRelationRepository,
    private val usersRepository: UsersRepository,
    private val friendsRepository: FriendsRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel(), UserDetailsContract.ViewModel {

    /**
     * The same Throwable instance goes with every contest-follow analytics event logged by this
     * view model.
     */
    private val throwableStackTrace = Throwable()
    /**
     * Applied only to data-load failures in init; failures of user actions bypass it.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()

    /**
     * Errors and navigation are wrapped in Event so the view handles each one once. The handlers
     * below also set _navigation directly, not only through sources.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error
    private val _navigation = MediatorLiveData<Event<UserDetailsContract.ViewInstructions>>()
    override val navigation: LiveData<Event<UserDetailsContract.ViewInstructions>> = _navigation

    /**
     * Requested once for the initial user's id; only its data part feeds userWithRelation, and
     * resources with no data are dropped there.
     */
    private val userResult: LiveData<Resource<User>> =
        usersRepository.getUser(initialUserWithRelation.user.id, true)

    /**
     * startWith makes the passed-in user the first value, so the screen has content before loading
     * ends. combineLatest emits only after both the fetched user and the relation have produced a
     * value, and again whenever either changes. distinctUntilChanged skips equal pairs so
     * dependants do not recompute.
     */
    override val userWithRelation: LiveData<UserWithRelation> =
        combineLatest(
            userResult.mapNotNull { it.data },
            userRelationRepository.getUserRelation(userId = initialUserWithRelation.user.id)
        ) { user, relation ->
            user with relation
        }.startWith(
            initialUserWithRelation
        ).distinctUntilChangedLives()

    /**
     * Derived from the combined user, so it follows any later refresh.
     */
    override val username: LiveData<String> =
        userWithRelation.mapLives { it.user.username }
            .distinctUntilChangedLives()

    /**
     * TotalFavoritesSelector computes the count from the whole UserWithRelation, not only the
     * user.
     */
    override val totalFavorites: LiveData<Int> =
        userWithRelation.mapLives { TotalFavoritesSelector(it) }
            .distinctUntilChangedLives()

    /**
     * The predicate is recomputed on each user update, but the final distinctUntilChanged passes
     * it on only when the boolean flips. That keeps the paged listing from being rebuilt on every
     * refresh.
     */
    private val shouldNotGetPaging: LiveData<Boolean> =
        userWithRelation.distinctUntilChangedLives()
            .mapLives { ShouldNotGetPagingPredicate(it) }
            .distinctUntilChangedLives()

    /**
     * withLatestFrom fires only when the predicate changes and pairs it with the current user. A
     * true value yields absent. A false value builds a new listing for that user's id and type,
     * and the identity mapper leaves items unchanged. Example: true then false creates one
     * listing; further user updates with the predicate still false reuse it.
     */
    private val experiencesPagedListing: LiveData<Optional<PagedListingPro<TimelineEvent>>> =
        shouldNotGetPaging.withLatestFrom(userWithRelation)
            .mapLives { (mustNotGetPaging, relation) ->
                if (mustNotGetPaging) {
                    Optional.absent()
                } else {
                    timelineEventsRepository.getPagedUserTimelineEvents(
                        relation.user.id,
                        relation.user.type
                    ) { it }.let {
                        PagedListingPro.fromPagedListing(it)
                    }.let {
                        Optional.of(it)
                    }
                }
            }

    /**
     * switchMap makes the view follow only the current listing's paged list. An absent listing
     * becomes a single absent value, so combineLatest below can still emit and the reducer can
     * render the no-paging state.
     */
    private val pagedListingPagedList: LiveData<Optional<PagedListingPro.PagedListState<TimelineEvent>>> =
        experiencesPagedListing.switchMapLives { listing ->
            listing.orNull()?.pagedList?.mapLives { Optional.of(it) }
                ?: MutableLiveData(Optional.absent())
        }

    /**
     * Recomputed when either the paged list state or the user changes; ExperiencesStateReducer
     * decides what the view shows.
     */
    override val experiencesState: LiveData<UserDetailsContract.ViewState.ExperiencesState> =
        combineLatest(
            pagedListingPagedList,
            userWithRelation
        ) { pagedListState, relation ->
            ExperiencesStateReducer(pagedListState, relation)
        }.distinctUntilChangedLives()
    /**
     * Absent listings, and states for which the mapper returns null, are dropped, so the view only
     * sees statuses of a real listing.
     */
    override val experiencesNetworkState: LiveData<Resource<Unit>> =
        pagedListingPagedList
            .mapNotNull { it.orNull() }
            .mapNotNull { ExperiencesNetworkStateMapper(it) }

    /**
     * The request carries the like count after the change, computed in likeClicked.
     */
    private val likeEventAction = ActionWithResult<LikeRequest, Unit> {
        timelineEventsRepository.likeEvent(it.eventId, it.newLikeCount).toCompletable()
    }
    private val unlikeEventAction = ActionWithResult<LikeRequest, Unit> {
        timelineEventsRepository.unlikeEvent(it.eventId, it.newLikeCount).toCompletable()
    }
    /**
     * Emits the event id while the like result is Loading and absent otherwise. startWith gives a
     * value before any tap, so the combineLatest below can emit from the start.
     */
    private val addLikeLoadingEventId: LiveData<Optional<String>> =
        combineLatest(
            likeEventAction.requestLiveData,
            likeEventAction.result
        ) { request, result ->
            if (result is Resource.Loading) Optional.of(request.eventId) else Optional.absent()
        }.startWith(Optional.absent())
    /**
     * Same pattern as above, for unlike requests.
     */
    private val unLikeLoadingEventId: LiveData<Optional<String>> =
        combineLatest(
            unlikeEventAction.requestLiveData,
            unlikeEventAction.result
        ) { request, result ->
            if (result is Resource.Loading) Optional.of(request.eventId) else Optional.absent()
        }.startWith(Optional.absent())
    /**
     * If both are loading, the like id wins; the value is null when neither is. likeClicked treats
     * any non-null value as a lock.
     */
    override val likeLoadingEventId: LiveData<String?> =
        combineLatest(
            addLikeLoadingEventId,
            unLikeLoadingEventId
        ) { addId, removeId ->
            addId.orNull() ?: removeId.orNull()
        }

    /**
     * Both reminder actions take the whole event. The remove action reads the existing reminder's
     * id, and reminderClicked picks it only when that id is set.
     */
    private val addReminderAction = ActionWithResult<TimelineEvent, Unit> {
        placesRepository.addReminder(it.place.id).toCompletable()
    }
    private val removeReminderAction = ActionWithResult<TimelineEvent, Unit> {
        placesRepository.removeReminder(it.place.reminderStatus!!.id)
    }
    /**
     * Same Loading-to-event-id pattern as the like streams, for adding a reminder.
     */
    private val addReminderLoadingEventId: LiveData<Optional<String>> =
        combineLatest(
            addReminderAction.requestLiveData,
            addReminderAction.result
        ) { event, result ->
            if (result is Resource.Loading) Optional.of(event.eventId) else Optional.absent()
        }.startWith(Optional.absent())
    /**
     * Same pattern, for removing a reminder.
     */
    private val removeReminderLoadingEventId: LiveData<Optional<String>> =
        combineLatest(
            removeReminderAction.requestLiveData,
            removeReminderAction.result
        ) { event, result ->
            if (result is Resource.Loading) Optional.of(event.eventId) else Optional.absent()
        }.startWith(Optional.absent())
    /**
     * Yields the id of whichever reminder request is loading, or null when none is.
     */
    override val reminderLoadingEventId: LiveData<String?> =
        combineLatest(
            addReminderLoadingEventId,
            removeReminderLoadingEventId
        ) { addId, removeId ->
            addId.orNull() ?: removeId.orNull()
        }

    /**
     * Each new request value restarts the delegate run through switchMap, so only the latest
     * request's responses flow on. After a response is passed on, a successful Follow of a CONTEST
     * partner logs an analytics event and posts the contest follow confirmation. Loading, failure
     * and other actions do nothing here.
     */
    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
    private val userRelationResult: MutableLiveData<UserRelationActionDelegate.Response> =
        userRelationAction.switchMapLives(userRelationActionDelegate::run).doAfterNext {
            if (it.result is Resource.Success &&
                it.request.userWithRelation.user.partnerData?.typeValue ==
                PartnerType.CONTEST &&
                it.request.action is UserItemRelationButton.Action.Follow
            ) {
                analyticsHelper.logAnalyticsEvents("Follow_contest", throwableStackTrace)
                _navigation.value =
                    Event(UserDetailsContract.ViewInstructions.ShowContestFollowConfirmation)
            }
        }

    /**
     * Suggestion carousel actions use their own request stream, so their loading state never
     * blocks the profile's own buttons.
     */
    private val suggestionUserRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
    private val suggestionUserRelationResult: LiveData<UserRelationActionDelegate.Response> =
        suggestionUserRelationAction.switchMapLives(userRelationActionDelegate::run)
    /**
     * True while the latest profile relation response is Loading. The add, block, unblock and
     * cancel handlers return early on it. startWith(false) gives them a defined value before any
     * request.
     */
    override val isUserActionLoading: LiveData<Boolean> =
        userRelationResult
            .mapLives { it.result is Resource.Loading }
            .startWith(false)

    /**
     * Keyed to the initial user's id. Its failures join the rate-limited error source in init.
     */
    private val mutualFriendsNameAndCounterResult =
        friendsRepository.getMutualFriendsNameAndCounter(initialUserWithRelation.user.id)

    /**
     * True only while the resource is Loading; data is published separately, without null values.
     */
    override val mutualFriendsNameAndCounterLoading: LiveData<Boolean> =
        mutualFriendsNameAndCounterResult.mapLives { it is Resource.Loading }
    override val mutualFriendsNameAndCounter: LiveData<MutualFriendsNameAndCounter> =
        mutualFriendsNameAndCounterResult.mapNotNull { it.data }

    /**
     * Removes the viewed user from the suggestion list. The filter runs on the resource's data, so
     * the list can never suggest the profile being viewed.
     */
    private val suggestionsResult =
        usersRepository.getSuggestedUsers().mapResourceData {
            it.filter { userWithRel ->
                userWithRel.user.id != initialUserWithRelation.user.id
            }
        }
    private val suggestionsData =
        suggestionsResult.mapNotNull { it.data }
    override val suggestions: LiveData<List<UserWithRelation>> = suggestionsData
    /**
     * Any status other than Loading, including an error, shows the carousel.
     */
    override val suggestionsActiveView: LiveData<UserDetailsContract.ViewState.SuggestionsView> =
        suggestionsResult.mapLives {
            if (it is Resource.Loading) {
                UserDetailsContract.ViewState.SuggestionsView.LOADING
            } else {
                UserDetailsContract.ViewState.SuggestionsView.CAROUSEL
            }
        }.distinctUntilChangedLives()

    // Only responses of relation actions other than dismissing a suggestion
    override val suggestionsUserActionLoadingUserId: LiveData<Long?> =
        MediatorLiveData<UserRelationActionDelegate.Response>().apply {
            addSource(suggestionUserRelationResult) { response ->
                if (response.request.action !is UserItemRelationButton.Action.DismissSuggestion) {
                    value = response
                }
            }
        }.mapLives {
            // Gives the target user's id while that request is Loading and null after. The view
            // can mark that row, and suggestionsUserActionClicked uses non-null as a lock.
            if (it.result is Resource.Loading) it.request.userWithRelation.user.id else null
        }.distinctUntilChangedLives()

    // Only responses of dismissing a suggestion
    override val dismissSuggestionActionLoadingUserId: LiveData<Long?> =
        MediatorLiveData<UserRelationActionDelegate.Response>().apply {
            addSource(suggestionUserRelationResult) { response ->
                if (response.request.action is UserItemRelationButton.Action.DismissSuggestion) {
                    value = response
                }
            }
        }.mapLives {
            // Same Loading-to-user-id mapping, for dismiss requests only.
            if (it.result is Resource.Loading) it.request.userWithRelation.user.id else null
        }.distinctUntilChangedLives()

    /**
     * Starts as an empty set, so readMoreClicked always has a set to add to. A set also ignores
     * repeated taps on the same event.
     */
    private val _expandedExperienceCommentsEventIds = MutableLiveData<Set<String>>(setOf())
    override val expandedExperienceCommentsEventIds: LiveData<Set<String>> = _expandedExperienceCommentsEventIds

    /**
     * Placed after every property, so all merged sources below are already initialized.
     */
    init {
        if (openAbout) {
            _navigation.value = Event(
                // We know that it's a partner already, as `openAbout` is true
                UserDetailsContract.ViewInstructions.NavigateToAbout(
                    initialUserWithRelation.user.partnerData!!
                )
            )
        }

        // Data-load failures come from mutual friends and from the current listing's network
        // state, followed through switchMap. Each is shown only if errorLimiter allows its error
        // type.
        _error.addSource(
            merge(
                mutualFriendsNameAndCounterResult.toCompletable().filterFailure(),
                experiencesPagedListing
                    .mapNotNull { it.orNull() }
                    .switchMapLives { it.networkState.filterFailure() }
            )
        ) { failure ->
            if (errorLimiter.shouldEmit(failure.error.type)) {
                _error.value = Event(failure.error)
            }
        }

        // Action failures are always forwarded, one event per failure, with no limiter.
        _error.addSource(
            merge(
                likeEventAction.result.filterFailure(),
                unlikeEventAction.result.filterFailure(),
                addReminderAction.result.filterFailure(),
                removeReminderAction.result.filterFailure(),
                userRelationResult.mapLives { it.result }.filterFailure(),
                suggestionUserRelationResult.mapLives { it.result }.filterFailure()
            )
        ) { failure ->
            _error.value = Event(failure.error)
        }

    }

    /**
     * Reads the current user with !!, relying on userWithRelation holding a value when the view
     * calls this.
     */
    override fun removeFriendConfirmation() {
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowRemoveFriendConfirmationDialog(
                    userWithRelation.value!!
                )
            )
    }

    override fun backClicked() {
        _navigation.value = Event(UserDetailsContract.ViewInstructions.NavigateUp)
    }

    override fun userOptionsClicked() {
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowUserOptionsBottomSheetDialog(
                    userWithRelation = userWithRelation.value!!
                )
            )
    }

    /**
     * Does nothing when the user has no avatar URL.
     */
    override fun avatarClicked() {
        userWithRelation.value?.user?.avatarUrl?.let {
            _navigation.value =
                Event(UserDetailsContract.ViewInstructions.ShowPhotoPreview(it, null))
        }
    }

    override fun favoritesClicked() {
        _navigation.value = Event(
            UserDetailsContract.ViewInstructions.NavigateToFavorites(
                userWithRelation.value!!
            )
        )
    }

    override fun chatClicked() {
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.NavigateToChat(
                    userWithRelation.value!!.user
                )
            )
    }

    override fun connectionsClicked() {
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.NavigateToConnections(
                    userWithRelation.value!!
                )
            )
    }

    /**
     * Only partners have partnerData, so for other users the click does nothing.
     */
    override fun aboutClicked() {
        userWithRelation.value?.user?.partnerData?.let {
            _navigation.value =
                Event(
                    UserDetailsContract.ViewInstructions.NavigateToAbout(
                        it
                    )
                )
        }
    }

    override fun externalLinkClicked() {
        userWithRelation.value!!.user.partnerData?.websiteUrl?.let {
            val externalLink =
                if (it.startsWith("https://") || it.startsWith("http://")) {
                    it
                } else {
                    "https://$it"
                }
            _navigation.value =
                Event(UserDetailsContract.ViewInstructions.NavigateToExternalLink(externalLink))
        }
    }

    /**
     * Unlike the other relation handlers, this sends its request without checking
     * isUserActionLoading.
     */
    override fun unfollowClicked() {
        userRelationAction.value = UserRelationActionDelegate.Request(
            UserItemRelationButton.Action.Unfollow,
            userWithRelation.value!!
        )
    }

    override fun onReportPostActionClicked(event: TimelineEvent) {
        _navigation.value =
            Event(UserDetailsContract.ViewInstructions.ShowReportBottomSheet(event))
    }

    /**
     * Ignored while a profile relation request is loading, so requests cannot overlap.
     */
    override fun addFriendClicked() {
        if (isUserActionLoading.value == true) return
        userRelationOptionChosen(UserItemRelationButton.Action.Add)
    }

    /**
     * Only asks the view to confirm; no relation request is sent here.
     */
    override fun blockUserClicked() {
        if (isUserActionLoading.value == true) return
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowBlockUserConfirmationDialog(
                    userWithRelation.value!!.user
                )
            )
    }

    /**
     * Ignored while a relation request is loading; it only asks the view to confirm.
     */
    override fun unblockUserClicked() {
        if (isUserActionLoading.value == true) return
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowUnblockUserConfirmationDialog(
                    userWithRelation.value!!.user
                )
            )
    }

    /**
     * Ignored while a relation request is loading; it only asks the view to confirm.
     */
    override fun cancelFriendRequestClicked() {
        if (isUserActionLoading.value == true) return
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowCancelOutgoingFriendRequestConfirmationDialog(
                    userWithRelation.value!!.user
                )
            )
    }

    /**
     * Does nothing when no listing exists, for example while paging is turned off.
     */
    override fun experiencesRetryClicked() {
        experiencesPagedListing.value?.orNull()?.retry?.invoke()
    }

    override fun postClicked(event: TimelineEvent) {
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowPostDetails(
                    event
                )
            )
    }

    override fun placeClicked(event: TimelineEvent) {
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowPlaceDetails(
                    event.place
                )
            )
    }

    /**
     * An existing reminder id means the tap removes it; otherwise a reminder is added.
     */
    override fun reminderClicked(event: TimelineEvent) {
        if (event.place.reminderStatus?.id != null) {
            removeReminderAction.call(event)
        } else {
            addReminderAction.call(event)
        }
    }

    /**
     * Adds the id to the expanded set; the view reads the set to show those comments in full.
     */
    override fun readMoreClicked(event: TimelineEvent) {
        _expandedExperienceCommentsEventIds.value =
            _expandedExperienceCommentsEventIds.value?.plus(
                event.eventId
            )
    }

    /**
     * Ignored while any like or unlike is loading. Example: a liked event with 5 likes sends
     * unlike with 4, and an unliked one sends like with 6.
     */
    override fun likeClicked(event: TimelineEvent) {
        if (likeLoadingEventId.value != null) return
        if (event.isLiked) {
            unlikeEventAction.call(LikeRequest(event.eventId, event.likesCount - 1))
        } else {
            likeEventAction.call(LikeRequest(event.eventId, event.likesCount + 1))
        }
    }

    override fun totalLikesClicked(event: TimelineEvent) {
        _navigation.value =
            Event(UserDetailsContract.ViewInstructions.ShowTotalLikes(event))
    }

    override fun totalCommentsClicked(event: TimelineEvent) {
        _navigation.value =
            Event(UserDetailsContract.ViewInstructions.ShowPostDetails(event))
    }

    /**
     * Shows the preview only when the event has picture URLs, opening at the tapped page.
     */
    override fun experiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
        if (event.picturesUrl != null) {
            _navigation.value =
                Event(
                    UserDetailsContract.ViewInstructions.ShowPhotosPreview(
                        currentPage = currentPage,
                        photosUrl = event.picturesUrl.orEmpty(),
                        description = event.pictureDescription
                    )
                )
        }
    }

    override fun commentClicked(event: TimelineEvent) {
        _navigation.value =
            Event(
                UserDetailsContract.ViewInstructions.ShowPostDetailsComment(
                    event
                )
            )
    }

    /**
     * Navigates by id alone, since only the mentioned user's id is known here.
     */
    override fun mentionClicked(userId: Long) {
        _navigation.value =
            Event(UserDetailsContract.ViewInstructions.NavigateToPrepareUserDetails(userId))
    }

    /**
     * Builds the request from the current user. The view's relation buttons call it directly, and
     * addFriendClicked calls it after its loading check.
     */
    override fun userRelationOptionChosen(userItemRelationButtonAction: UserItemRelationButton.Action) {
        userRelationAction.value = UserRelationActionDelegate.Request(
            userItemRelationButtonAction,
            userWithRelation.value!!
        )
    }

    override fun viewAllSuggestionsClicked() {
        _navigation.value = Event(UserDetailsContract.ViewInstructions.NavigateToSuggestions)
    }

    override fun userClicked(relation: UserWithRelation) {
        _navigation.value = Event(
            UserDetailsContract.ViewInstructions.NavigateToUserDetails(
                relation
            )
        )
    }

    /**
     * Uses the initial user rather than the latest value; only its identity is needed.
     */
    override fun mutualFriendsClicked() {
        _navigation.value = Event(
            UserDetailsContract.ViewInstructions.NavigateToMutualFriends(
                initialUserWithRelation.user
            )
        )
    }

    /**
     * Sends the request only when no suggestion action or dismiss is loading and the target is not
     * the signed-in user.
     */
    override fun suggestionsUserActionClicked(
        action: UserItemRelationButton.Action,
        relation: UserWithRelation
    ) {
        if (
            suggestionsUserActionLoadingUserId.value == null &&
            dismissSuggestionActionLoadingUserId.value == null &&
            !relation.user.isOurOwnUser
        ) {
            suggestionUserRelationAction.value =
                UserRelationActionDelegate.Request(action, relation)
        }
    }

    override fun suggestionsInviteClicked() {
        _navigation.value = Event(UserDetailsContract.ViewInstructions.NavigateToShareProfile)
    }

    /**
     * eventId names the event; newLikeCount is the count after the like or unlike is applied.
     */
    data class LikeRequest(
        val eventId: String,
        val newLikeCount: Int
    )

    /**
     * Holds the constructor arguments so ViewModelProvider can build the view model. create
     * ignores modelClass and always returns a UserDetailsViewModel cast to T.
     */
    class Factory(
        private val initialUserWithRelation: UserWithRelation,
        private val openAbout: Boolean,
        private val placesRepository: PlacesRepository,
        private val timelineEventsRepository: TimelineEventsRepository,
        private val userRelationRepository: UserRelationRepository,
        private val usersRepository: UsersRepository,
        private val friendsRepository: FriendsRepository,
        private val userRelationActionDelegate: UserRelationActionDelegate,
        private val analyticsHelper: AnalyticsHelper
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UserDetailsViewModel(
                initialUserWithRelation,
                openAbout,
                placesRepository,
                timelineEventsRepository,
                userRelationRepository,
                usersRepository,
                friendsRepository,
                userRelationActionDelegate,
                analyticsHelper
            ) as T
        }
    }
}
