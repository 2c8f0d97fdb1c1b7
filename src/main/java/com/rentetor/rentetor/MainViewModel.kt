/*
 * Drives the main screen as a reactive state holder. It turns the stored user id into an
 * authentication status, then combines that status with onboarding state, incoming deep links, the
 * latest thank-you message and ad hoc instructions into one stream of one-shot navigation events.
 * Public methods only push values into private MutableLiveData triggers, and the derived chains
 * react to those triggers by calling repositories. Once the user is authenticated and not yet
 * synced, a batch of repository loads runs. Failures from that batch and from several request
 * chains feed one error stream, while Remote Config and Play update checks feed a separate
 * blocked-version stream.
 */
package com.rentetor.rentetor

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onesignal.OneSignal
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.doOnNext
import com.snakydesign.livedataextensions.filter
import com.snakydesign.livedataextensions.filterNotNull
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.snakydesign.livedataextensions.withLatestFrom
import com.rentetor.rentetor.MainContract.AuthenticationStatus.Authenticated
import com.rentetor.rentetor.MainContract.AuthenticationStatus.UnAuthenticated
import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.ChatConnectionManager
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.ContactsRepository
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.LoginCredentialsRepository
import com.rentetor.rentetor.data.NotificationEventsRepository
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.ThankYouMessageRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.PlaceOrdering
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.extensions.debounce
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.extensions.startWithPreEmission
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper
import kotlinx.coroutines.flow.asFlow
import org.joda.time.DateTime
import org.joda.time.Days
import timber.log.Timber

/**
 * Some dependencies are kept as properties, while others are plain constructor parameters that are
 * only read while the property initializers build their chains. Initializers run top to bottom, so
 * each chain may only reference properties declared above it.
 */
class MainViewModel(
        private val appUpdateManager: AppUpdateManager,
        private val remoteConfig: FirebaseRemoteConfig,
        private val preferenceStorage: PreferenceStorage,
        private val resourceProvider: ResourceProvider,
        private val loginCredentialsRepository: LoginCredentialsRepository,
        private val externalInviteIntentHelper: ExternalInviteIntentHelper,
        private val chatConnectionManager: ChatConnectionManager,
        chatRepository: ChatRepository,
        placesRepository: PlacesRepository,
        userProfileRepository: UserProfileRepository,
        friendsRepository: FriendsRepository,
        val friendRequestsRepository: FriendRequestsRepository,
        contactsRepository: ContactsRepository,
        notificationEventsRepository: NotificationEventsRepository,
        usersRepository: UsersRepository,
        thankYouMessageRepository: ThankYouMessageRepository
) : ViewModel(), MainContract.ViewModel {

    /**
     * A null stored id maps to UnAuthenticated and any other id maps to Authenticated. Because
     * duplicates are suppressed, storing the same id again neither re-emits nor re-registers with
     * OneSignal; only a real change of status passes through.
     */
    private val authenticationStatus = preferenceStorage.observableRentetorUserId
            .mapLives { userId ->
                if (userId != null) Authenticated(userId)
                else UnAuthenticated
            }
            .distinctUntilChangedLives()
            .doOnNext { status ->
                if (status is Authenticated) {
                    OneSignal.setExternalUserId(status.userId.toString())
                }
            }

    /**
     * Each emission is wrapped in a new Event, so an observer can consume a single transition to
     * signed-out exactly once.
     */
    override val navigateToLogin: LiveData<Event<Unit>> = authenticationStatus
            .filter { it is UnAuthenticated }
            .mapLives { Event(Unit) }
    /**
     * Each transition to Authenticated produces a fresh Event, which the navigation combiner
     * consumes to open the feed. The chat connection login runs after that event has been passed
     * downstream.
     */
    private val loggedIn = authenticationStatus
            .filter { it is Authenticated }
            .mapLives { Event(Unit) }
            .doAfterNext {
                chatConnectionManager.login()
            }

    /**
     * Starts as AlreadyCompleted so that a returning user is never routed to onboarding. It moves
     * to RequestCompleteAccount, then to EditingAccount (set by the navigation combiner), then to
     * FinishedAccountCreated; logout resets it.
     */
    private val _onBoardingStatus = MutableLiveData<MainContract.OnBoardingStatus>(MainContract.OnBoardingStatus.AlreadyCompleted)
    override val onBoardingStatus = _onBoardingStatus.distinctUntilChangedLives()
    /**
     * Seeded with an Event holding an absent Uri so that combineLatest has a value for this source
     * from the start. handleNavigationUri replaces it, and logout resets it.
     */
    private val _deepLink = MutableLiveData<Event<Optional<Uri>>>(Event(Optional.absent()))
    private val _blockedVersionNavigation = MutableLiveData<Event<MainContract.BlockVersionViewInstructions>>()

    override val blockedVersionNavigation: LiveData<Event<MainContract.BlockVersionViewInstructions>> = _blockedVersionNavigation

    /**
     * A null repository result becomes absent. The debounce collapses bursts of updates, and the
     * initial absent value lets the combiner emit before the repository answers.
     */
    private val thankYouMessage: LiveData<Optional<ThankYouMessage>> = thankYouMessageRepository.getMostRecentThankYouMessage()
            .mapLives { Optional.ofNullable(it.data) }
            .debounce(1000)
            .startWith(Optional.absent())

    /**
     * Holds instructions posted from inside the combiner, such as opening the community. Because
     * it is also a combiner source, posting to it re-runs the combination.
     */
    private val _navigation = MutableLiveData<Event<MainContract.ViewInstructions>>()
    /**
     * startWithPreEmission wraps loggedIn and _navigation in CombineResult, so combineLatest can
     * fire before either has emitted; orNull then yields null for them. The authentication status
     * is attached with withLatestFrom, so a status change alone does not re-run the combination.
     * Branches that produce null are dropped by filterNotNull.
     */
    override val navigation: LiveData<Event<MainContract.ViewInstructions>> =
            combineLatest(
                    loggedIn.startWithPreEmission(),
                    _onBoardingStatus,
                    _deepLink,
                    thankYouMessage,
                    _navigation.startWithPreEmission(),
                    ::NavigationCombination
            )
                    .withLatestFrom(authenticationStatus) { combination, status ->
                        with(combination) {
                            Timber.e("BOOMSHAKALAKA $loggedInEvent, $status, $onBoardingStatus, $deepLink, $thankYouMessage, $navigation")
                            // The first matching branch wins. For example, after sign-in with a
                            // pending deep link, the feed branch fires first and re-posts the
                            // link. On the next run the login event is already handled, so the
                            // deep-link branch navigates.
                            when {
                                onBoardingStatus is MainContract.OnBoardingStatus.EditingAccount -> {
                                    // Ignore this one
                                    null
                                }

                                onBoardingStatus is MainContract.OnBoardingStatus.RequestCompleteAccount -> {
                                    // Setting EditingAccount re-triggers combineLatest, because
                                    // _onBoardingStatus is a source. That next run hits the first
                                    // branch and yields null, so the onboarding instruction is
                                    // emitted only once per request.
                                    Event<MainContract.ViewInstructions>(MainContract.ViewInstructions.NavigateToOnBoarding(onBoardingStatus.loginParams, onBoardingStatus.userProfile)).also {
                                        _onBoardingStatus.value = MainContract.OnBoardingStatus.EditingAccount
                                    }
                                }

                                // Reading contentIfNotHandled in the condition itself marks the
                                // login event as consumed, so later recombinations fall through to
                                // the branches below.
                                loggedInEvent.orNull()?.contentIfNotHandled != null -> {
                                    Event<MainContract.ViewInstructions>(MainContract.ViewInstructions.NavigateToFeed)
                                            .also {
                                                // Cuando alguien inicia la sesión por primera vez (onBoardingStatus ha sido cambiado a FinishedAccountCreated) también se abre la comunidad
                                                if (onBoardingStatus is MainContract.OnBoardingStatus.FinishedAccountCreated) {
                                                    // postValue delivers this later, which re-runs the
                                                    // combiner with a pending instruction once the feed
                                                    // event has gone out.
                                                    _navigation.postValue(Event(MainContract.ViewInstructions.NavigateToCommunity))
                                                }
                                                // Re-posting the same Event object forces another
                                                // combination while its content is still unhandled.
                                                // The login event is consumed by then, so the
                                                // deep-link branch below picks the link up.
                                                if (!deepLink.hasBeenHandled && deepLink.peekContent().isPresent) {
                                                    _deepLink.postValue(_deepLink.value)
                                                }
                                            }
                                }

                                // Signed-out users get no deep link, instruction or thank-you
                                // dialog here; navigateToLogin covers that case.
                                status is UnAuthenticated -> {
                                    null
                                }

                                !deepLink.hasBeenHandled && deepLink.peekContent().isPresent -> {
                                    // The first branch condition peeks without consuming; this
                                    // line consumes the link. The non-null assertion relies on the
                                    // hasBeenHandled check made just before.
                                    val uri = deepLink.contentIfNotHandled!!.get()
                                    Event<MainContract.ViewInstructions>(MainContract.ViewInstructions.NavigateUsingDeepLink(uri))
                                }

                                else -> {
                                    // A posted instruction takes precedence over the thank-you
                                    // dialog. When neither is present, the null result is filtered
                                    // out.
                                    navigation.orNull() ?: thankYouMessage.orNull()
                                            ?.let { Event<MainContract.ViewInstructions>(MainContract.ViewInstructions.ShowThankYouMessageDialog(it)) }
                                }
                            }
                        }
                                .also {
                                    Timber.e("BOOMSHAKALAKA navigation: $it")
                                }
                    }
                    .filterNotNull()


    private val logoutAction = MutableLiveData<Unit>()
    /**
     * Every logoutAction value starts a new repository logout. On success, the sync flag, pending
     * deep link and onboarding state are reset, so the next sign-in synchronizes again and starts
     * with no stale navigation.
     */
    val logoutResult = logoutAction
            .switchMapLives {
                loginCredentialsRepository.logout()
            }
            .doAfterNext {
                if (it is Resource.Success) {
                    hasSynced.value = false
                    _deepLink.value = Event(Optional.absent())
                    _onBoardingStatus.value = MainContract.OnBoardingStatus.AlreadyCompleted
                }
            }

    private val notifyBranchDeepLinkAction = MutableLiveData<MainContract.BranchNavigationData>()
    /**
     * The non-null assertion relies on parseBranchNavigationData setting the action only when
     * branchDeepLink is non-null.
     */
    private val notifyBranchDeepLink = notifyBranchDeepLinkAction
            .switchMapLives { data ->
                notificationEventsRepository.sendBackendDeepLink(data.branchDeepLink!!, data.type)
            }

    /**
     * Counts are only requested after the status becomes Authenticated. Each such status emission
     * swaps in a fresh repository source.
     */
    override val unreadChatMessagesCount = authenticationStatus
            .filter { it is Authenticated }
            .switchMap { chatRepository.getUnreadMessagesCount() }

    override val incomingRequestsCount = friendRequestsRepository.getIncomingRequestsCount()

    /**
     * A missing count is shown as 0.
     */
    override val unreadNotificationEventsCount = notificationEventsRepository.unreadNotificationEventsCount(FetchStrategy.ALWAYS)
            .mapLives { it.data ?: 0 }

    private val _showBottomNavigation = MutableLiveData<Boolean>(true)
    override val showBottomNavigation: LiveData<Boolean> = _showBottomNavigation.distinctUntilChangedLives()

    private val _requestfriendByBranchDeepLinkAction = MutableLiveData<String>()
    private val _requestfriendByBranchDeepLinkResult = _requestfriendByBranchDeepLinkAction
            .switchMapLives { friendRequestsRepository.friendRequestByDeepLink(it) }

    /**
     * Seeded with the OneSignal subscription user id read at construction; a null id is dropped by
     * filterNotNull. Later ids arrive through userSubscribedToOneSignal, and each one replaces the
     * previous upload through switchMapLives.
     */
    private val _synchronizeOneSignalUserIdAction = MutableLiveData<String?>(OneSignal.getPermissionSubscriptionState().subscriptionStatus.userId.orNull())
    private val _synchronizeOneSignalUserIdResult = _synchronizeOneSignalUserIdAction
            .filterNotNull()
            .switchMapLives { userProfileRepository.setUserOneSignalId(it) }

    /**
     * Logout resets this to false, which re-enables synchronization for the next authenticated
     * session.
     */
    override val hasSynced = MutableLiveData(false)
    /**
     * For example, synced=false with Authenticated gives true and starts a sync. Setting hasSynced
     * to true, or signing out, gives false, and that value is filtered out downstream.
     */
    private val shouldSynchronize = combineLatest(
            hasSynced,
            authenticationStatus
    ) { synced, status ->
        !synced && status is Authenticated
    }

    /**
     * Each true value starts a new batch, and switchMapLives drops the merged stream of any
     * previous batch. Loads are reduced to completables, so only their success or failure matters.
     * The contacts upload forwards failures only, as Resource.Failure carrying Unit. Chat sync
     * adapts the suspend function through a Flow into LiveData.
     */
    private val dataSynchronization = shouldSynchronize
            .filter { it }
            .switchMapLives {
                Timber.d("Sinchronizing")
                val uploadResult = contactsRepository.uploadContactsAndSyncMatchedContacts()
                merge(
                        toCompletable(placesRepository.loadFavorites(
                                null,
                                null,
                                PlaceOrdering.CHRONOLOGICALLY,
                                null,
                                true
                        )),
                        toCompletable(placesRepository.loadReminders(
                                null,
                                null,
                                PlaceOrdering.CHRONOLOGICALLY,
                                null,
                                true
                        )),
                        toCompletable(userProfileRepository.loadUserProfile()),
                        toCompletable(friendsRepository.loadFriends()),
                        toCompletable(friendRequestsRepository.loadIncomingRequests(null)),
                        toCompletable(friendRequestsRepository.loadOutgoingRequests(null)),
                        uploadResult.filter { it is ResultKt.Failure }.mapLives { Resource.Failure(Unit, (it as ResultKt.Failure).error) },
                        toCompletable(notificationEventsRepository.unreadNotificationEventsCount(FetchStrategy.ALWAYS)),
                        toCompletable(usersRepository.getBlockedUsers()),
                        toCompletable(externalInviteIntentHelper.generateInviteLink()),
                        chatRepository::syncChat.asFlow().asLiveData().map { it.toResource() }
                )
            }

    /**
     * Failures are wrapped in Event so each is shown once. Observing error also keeps the merged
     * source chains active, because MediatorLiveData only observes its sources while it has active
     * observers.
     */
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error.apply {
        addSource(
                merge(
                        dataSynchronization.filterFailure(),
                        notifyBranchDeepLink.filterFailure().doOnNext {
                            // Falls back to the error type name when the error has no message, so
                            // the Crashlytics log is never given a null.
                            val message = it.error.errorMessage ?: it.error.type.name
                            FirebaseCrashlytics.getInstance().log(message)
                        },
                        _synchronizeOneSignalUserIdResult.filterFailure(),
                        logoutResult.filterFailure(),
                        _requestfriendByBranchDeepLinkResult.filterFailure()
                )
        ) {
            value = Event(it.error)
        }
    }

    /**
     * Placed after all property initializers so that _blockedVersionNavigation already exists when
     * the check's listener writes to it.
     */
    init {
        checkFirebaseRemoteConfigApplicationVersions()
    }

    override fun logout() {
        // MutableLiveData emits on every assignment, so repeated calls each trigger a logout, even
        // though the value is always Unit.
        logoutAction.value = Unit
    }

    override fun handleNavigationUri(deepLink: Uri?) {
        when {
            // Only links on the web host or the custom scheme checked here are kept. Their path
            // loses its leading slash, for example /place/5 becomes place/5, and is set on the
            // app-scheme base along with the encoded query. Any other Uri, or null, yields absent,
            // which clears a pending link.
            deepLink?.host == "www.rentetor.com" || deepLink?.scheme == "rentetor" -> Event<Optional<Uri>>(Optional.of(Uri.parse("app://rentetor").buildUpon().path(deepLink?.path?.removePrefix("/")).encodedQuery(deepLink?.encodedQuery).build()))
            else -> Event<Optional<Uri>>(Optional.absent())
        }.also {
            // Assigning here re-runs the navigation combination, since _deepLink is one of its
            // sources.
            _deepLink.value = it
        }
    }

    /**
     * An explicit deepLink takes precedence. Otherwise a link string is built from the type and
     * id, and an unknown type with no deepLink returns early without navigating. The place and
     * friend branches assert that id is non-null, and friend also asserts branchDeepLink.
     */
    override fun parseBranchNavigationData(data: MainContract.BranchNavigationData) {
        if (data.branchDeepLink != null) {
            //Notify Backend only for deep links
            notifyBranchDeepLinkAction.value = data
        }
        (data.deepLink
                ?: when (data.type) {
                    "place" -> resourceProvider.getString(R.string.deeplink_place_details, data.id!!)
                    "partner" -> {
                        // An id of -1 or null opens the partners list instead of a single profile.
                        if (data.id == -1L || data.id == null) {
                            resourceProvider.getString(R.string.deeplink_partners)
                        } else {
                            resourceProvider.getString(R.string.deeplink_user_profile, data.id!!)
                        }
                    }
                    "friend" -> {
                        // A friend link both sends a friend request and navigates to that user's
                        // profile.
                        _requestfriendByBranchDeepLinkAction.value = data.branchDeepLink!!
                        resourceProvider.getString(R.string.deeplink_user_profile, data.id!!)
                    }
                    else -> null
                }
                ?: return).let { Uri.parse(it) }
                .let(this::handleNavigationUri)
    }

    override fun bottomNavigationVisible(visible: Boolean) {
        _showBottomNavigation.value = visible
    }

    override fun requestFinishCreateAccount(loginParams: LoginParams, userProfile: UserProfile?) {
        // The navigation combiner turns this into a single onboarding navigation and then moves
        // the status to EditingAccount.
        _onBoardingStatus.value = MainContract.OnBoardingStatus.RequestCompleteAccount(loginParams, userProfile)
    }

    override fun finishedOnBoarding() {
        // When the next login event reaches the combiner, this status makes it post
        // NavigateToCommunity after the feed.
        _onBoardingStatus.value = MainContract.OnBoardingStatus.FinishedAccountCreated
    }

    /* Firebase Remote Config */
    override fun checkFirebaseRemoteConfigApplicationVersions() {
        // Nothing happens if the fetch fails, since only a success listener is attached.
        remoteConfig.fetchAndActivate().addOnSuccessListener {
            //Fetch data and compare app version
            val currentAppVersionCode = 3330009
            val minAppVersion = getFirebaseValue(remoteConfig, "WARNING_APP_VERSION")
            val versionMustBlock = getFirebaseValue(remoteConfig, "BLOCK_APP_VERSION")
            val nowDate = DateTime.now()
            val lastDialog = DateTime(preferenceStorage.lastDateShowUpdateDialog)
            // For example, a dialog last shown 7 days ago gives days = 7, which passes the > 6
            // test below; at 6 days the warning is skipped.
            val days = Days.daysBetween(lastDialog, nowDate).days

            when {
                // Blocking is checked first and has no cooldown, so it wins on every check. The
                // warning branch also stores the current time, which restarts the cooldown.
                currentAppVersionCode < versionMustBlock -> {
                    _blockedVersionNavigation.value = Event(MainContract.BlockVersionViewInstructions.ShowUpdateBlockedVersionDialog)
                }
                currentAppVersionCode < minAppVersion && days > 6 -> {
                    preferenceStorage.lastDateShowUpdateDialog = System.currentTimeMillis()
                    _blockedVersionNavigation.value = Event(MainContract.BlockVersionViewInstructions.ShowUpdateUpdateAvailableDialog)
                }
            }
        }
    }

    /* Check for version update in Google play*/
    fun checkUpdate() {
        // Only UPDATE_AVAILABLE produces an instruction; the update info is passed on so that the
        // view can start the update flow.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UPDATE_AVAILABLE) {
                val instructions = MainContract.BlockVersionViewInstructions.StartUpdateFlow(it)
                _blockedVersionNavigation.value = Event(instructions)
            }
        }
    }

    /**
     * A missing or non-numeric value makes toInt throw, and the result is 0. A version code below
     * 0 never occurs, so a bad remote value neither blocks nor warns.
     */
    private fun getFirebaseValue(remoteConfig: FirebaseRemoteConfig, key: String): Int {
        return try {
            remoteConfig.getString(key).toInt()
        } catch (e: Exception) {
            Timber.w(e)
            0
        }
    }

    override fun userSubscribedToOneSignal(oneSignalPlayerId: String) {
        _synchronizeOneSignalUserIdAction.value = oneSignalPlayerId
    }

    /**
     * Built through a constructor reference by combineLatest. The two CombineResult fields can be
     * in their pre-emission state, which orNull turns into null.
     */
    internal data class NavigationCombination(
            val loggedInEvent: CombineResult<Event<Unit>>,
            val onBoardingStatus: MainContract.OnBoardingStatus,
            val deepLink: Event<Optional<Uri>>,
            val thankYouMessage: Optional<ThankYouMessage>,
            val navigation: CombineResult<Event<MainContract.ViewInstructions>>
    )

    /**
     * Holds the same dependencies and builds a MainViewModel on every call to create, whatever
     * modelClass is requested.
     */
    class Factory(
            private val appUpdateManager: AppUpdateManager,
            private val remoteConfig: FirebaseRemoteConfig,
            private val preferenceStorage: PreferenceStorage,
            private val resourceProvider: ResourceProvider,
            private val loginCredentialsRepository: LoginCredentialsRepository,
            private val externalInviteIntentHelper: ExternalInviteIntentHelper,
            private val chatConnectionManager: ChatConnectionManager,
            private val chatRepository: ChatRepository,
            private val placesRepository: PlacesRepository,
            private val userProfileRepository: UserProfileRepository,
            private val friendsRepository: FriendsRepository,
            private val friendRequestsRepository: FriendRequestsRepository,
            private val contactsRepository: ContactsRepository,
            private val notificationEventsRepository: NotificationEventsRepository,
            private val usersRepository: UsersRepository,
            private val thankYouMessageRepository: ThankYouMessageRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return MainViewModel(
                    appUpdateManager = appUpdateManager,
                    remoteConfig = remoteConfig,
                    preferenceStorage = preferenceStorage,
                    resourceProvider = resourceProvider,
                    loginCredentialsRepository = loginCredentialsRepository,
                    externalInviteIntentHelper = externalInviteIntentHelper,
                    chatConnectionManager = chatConnectionManager,
                    chatRepository = chatRepository,
                    placesRepository = placesRepository,
                    userProfileRepository = userProfileRepository,
                    friendsRepository = friendsRepository,
                    friendRequestsRepository = friendRequestsRepository,
                    contactsRepository = contactsRepository,
                    notificationEventsRepository = notificationEventsRepository,
                    usersRepository = usersRepository,
                    thankYouMessageRepository = thankYouMessageRepository
            ) as T
        }
    }
}
