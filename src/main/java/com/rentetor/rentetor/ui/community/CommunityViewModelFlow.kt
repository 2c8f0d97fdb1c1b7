/*
 * Backs the community screen: repository and use-case flows for friends, incoming requests,
 * partners, contests, suggestions, Facebook friends and phone contacts become LiveData lists plus
 * a view state per section, and user taps become navigation events, relation actions or invites.
 * Loads are shared with shareIn in viewModelScope and started by the collectors in init, which
 * also route load, invite and relation-action failures into the one error LiveData. Relation
 * actions from every section pass through one MutableStateFlow of UserActionRequest. Its shared
 * result drives error reporting and the per-user loading ids that the click handlers check before
 * accepting another tap. The contacts and Facebook sections stay idle until their gate flows allow
 * it: a true contacts flag or a non-null Facebook access token, which the permission, consent and
 * sign-in callbacks update.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.snakydesign.livedataextensions.startWith
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ContactsRepository
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.PartnersRepository
import com.rentetor.rentetor.data.PermissionsVerifier
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.Contact
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.domain.usecase.GetMatchedContactsUseCase
import com.rentetor.rentetor.domain.usecase.GetMatchedFacebookFriendsUseCase
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.ContactsView
import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.ContestView
import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.FacebookConnectView
import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.FriendsView
import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.PartnersView
import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.SuggestionsView
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper
import com.rentetor.rentetor.utils.TemporaryUserBackedListFlow
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.extensions.filterResourceFailure
import com.rentetor.rentetor.extensions.filterResourceSuccess
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.onEachResourceFailure
import com.rentetor.rentetor.extensions.startWithPreEmission
import com.rentetor.rentetor.extensions.toResourceCompletable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.random.Random

/**
 * Implements CommunityContractFlow.ViewModel; Factory below passes the same fifteen dependencies
 * in the same order. Repositories, use cases and the delegate stay plain constructor parameters
 * because only property initializers and the lambdas inside them read them. Fields kept as private
 * val are the ones the click handlers and callbacks use later.
 */
class CommunityViewModelFlow(
    private val firebaseAuth: FirebaseAuth,
    private val loginManager: LoginManager,
    private val preferenceStorage: PreferenceStorage,
    internal val analyticsHelper: AnalyticsHelper,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val permissionVerifier: PermissionsVerifier,
    userRelationActionDelegate: UserRelationActionDelegate,
    friendsRepository: FriendsRepository,
    friendRequestsRepository: FriendRequestsRepository,
    partnersRepository: PartnersRepository,
    usersRepository: UsersRepository,
    contactsRepository: ContactsRepository,
    userRelationRepository: UserRelationRepository,
    getMatchedContactsUseCase: GetMatchedContactsUseCase,
    getMatchedFacebookContactsUseCase: GetMatchedFacebookFriendsUseCase
) : ViewModel(), CommunityContractFlow.ViewModel {

    /**
     * Created once with the ViewModel; in this class it is passed only to the consent analytics
     * event in uploadContactsConsentGranted, while the Facebook events create a fresh Throwable
     * each time.
     */
    internal val throwableStackTrace = Throwable()
    /**
     * Fixed at construction; friends builds a new Random from it on every emission, so an
     * identical friend list always gets the same shuffled order for the life of this instance: [A,
     * B, C] emitted twice yields the same permutation both times.
     */
    internal val carouselItemsOrderingSeed = System.currentTimeMillis()
    /**
     * Gates only the load-failure stream in init, by error type; failures from invites, relation
     * actions and Facebook sign-in bypass it and always reach error.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()
    private val _error = MutableLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    /**
     * Used as a plain mutable LiveData: every write assigns value directly, so writes must happen
     * on the main thread, which holds for the click handlers, the Firebase task listener and the
     * init collectors running in viewModelScope.
     */
    internal val _navigation = MediatorLiveData<Event<CommunityContractFlow.ViewInstructions>>()
    override val navigation: LiveData<Event<CommunityContractFlow.ViewInstructions>> = _navigation

    /*
        USER RELATIONS
     */

    private val userRelations: Flow<UserRelations> = userRelationRepository.getUserRelationsFlow()

    /*
         TEMP User lists (incoming requests, suggestions, facebook friends, contacts)
     */

    internal val tempIncomingRequests = MutableStateFlow<List<User>>(emptyList())
    /**
     * Nothing in this class writes this list or its neighbouring temp lists; each is read only as
     * the temporaryUsers side of a TemporaryUserBackedListFlow, with Facebook friends and contacts
     * first re-paired with current relations.
     */
    internal val tempSuggestions = MutableStateFlow<List<User>>(emptyList())
    internal val tempFacebookFriends = MutableStateFlow<List<User>>(emptyList())
    /**
     * Holds matched contacts rather than users so the contact record is kept;
     * tempMatchedContactsWithRelations refreshes only the userWithRelation inside each one.
     */
    internal val tempContacts = MutableStateFlow<List<UserContact.Matched>>(emptyList())

    /*
        USER ACTIONS
     */
    private val userRelationAction: MutableStateFlow<UserActionRequest?> =
        MutableStateFlow(null)

    /**
     * filterNotNull skips the initial null, and distinctUntilChanged drops only a re-emission of
     * the same request object, since UserActionRequest subclasses compare by identity.
     * flatMapLatest cancels a still-running action when a new one arrives. Sharing is lazy and has
     * no replay, so the init collector starts it and later LiveData observers see only new
     * responses.
     */
    private val userRelationResult: SharedFlow<UserRelationActionDelegate.Response> = userRelationAction
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { request -> CommunityViewModelFlowActionHandler(this, userRelationActionDelegate).flowFor(request) }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    // Rejecting requests and dismissing suggestions have their own loading ids
    override val userActionLoadingUserId = userRelationResult
        .filterNot { (request, _) ->
            request.action is UserItemRelationButton.Action.RejectIncomingRequest
                    || request.action is UserItemRelationButton.Action.DismissSuggestion
        }
        .map { (request, result) -> request.userWithRelation.user.id.takeIf { result is Resource.Loading } }
        .asLiveData()

    /*
        FRIENDS
     */

    private val friendsResult = friendsRepository.loadFriendsFlow()
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * Drops resources that carry no data, such as a Loading with nothing cached, so
     * totalFriendsCount and friends see only real lists; unlike friendsResult, this share keeps no
     * replay.
     */
    private val friendsData = friendsResult
        .mapNotNull { it.data }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * startWith(0) shows 0 before the first list arrives; the explicit Int? type argument makes
     * the mapped flow match the declared LiveData<Int?>.
     */
    override val totalFriendsCount: LiveData<Int?> = friendsData
        .map<List<UserWithRelation.Friend>, Int?> { it.size }.asLiveData().startWith(0)

    /**
     * shuffled returns a new list, so the list shared through friendsData keeps its own order for
     * other collectors.
     */
    override val friends = friendsData
        .map { friends -> friends.shuffled(Random(carouselItemsOrderingSeed)) }.asLiveData()

    /**
     * Loading wins even when it carries cached data. A Success with null or empty data, and any
     * other resource such as a Failure, falls back to EMPTY. Partners and suggestions repeat the
     * same mapping.
     */
    override val friendsActiveView = friendsResult
        .map { resource ->
            when (resource) {
                is Resource.Loading -> FriendsView.LOADING
                is Resource.Success -> if (resource.data.isNullOrEmpty()) FriendsView.EMPTY else FriendsView.CAROUSEL
                else -> FriendsView.EMPTY
            }
        }
        .asLiveData()

    /*
        INCOMING REQUESTS
     */

    private val incomingRequestsResult = TemporaryUserBackedListFlow(
        temporaryUsers = tempIncomingRequests,
        dataBackedUsers = friendRequestsRepository.loadIncomingRequestsFlow(null)
            .mapResourceData { requests -> requests.map { it.user } },
        getUserId = { user -> user.id }
    ).asFlow().shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Not shared, so isShowingIncomingRequests and incomingRequests each map the shared
     * incomingRequestsResult on their own.
     */
    private val incomingRequestsData = incomingRequestsResult
        .mapNotNull { it.data }

    /**
     * True once the request list is non-empty; stays null until the first resource carrying data
     * arrives.
     */
    override val isShowingIncomingRequests: LiveData<Boolean?> = incomingRequestsData
        .map { it.isNotEmpty() }.asLiveData()

    /**
     * Re-pairs every request user with the latest relations whenever either the list or the
     * relations change, so a relation change re-emits the list without a new load.
     */
    override val incomingRequests = combine(incomingRequestsData, userRelations) { users, relations ->
        users.map { it with relations }
    }.asLiveData()

    /**
     * Counterpart of userActionLoadingUserId: holds a user id only while a reject is Loading and
     * returns to null with that action's next response; incomingRequestUserActionClicked checks
     * both ids.
     */
    override val incomingRequestRejectLoadingUserId = userRelationResult
        .filter { (request, _) -> request.action is UserItemRelationButton.Action.RejectIncomingRequest }
        .map { (request, result) -> request.userWithRelation.user.id.takeIf { result is Resource.Loading } }
        .asLiveData()
    /*
        PARTNERS
     */

    /// Partners
    private val partnersResult = partnersRepository
        .loadAllFlow(FetchStrategy.ALWAYS)
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Feeds both partners and contestData, which split the list by partner type: [P1 regular, P2
     * CONTEST] gives partners [P1] and contest [P2].
     */
    private val partnersData = partnersResult
        .mapNotNull { it.data }

    override val partners = partnersData
        .map { partners -> partners.filterNot { it.user.partnerData?.typeValue == PartnerType.CONTEST } }.asLiveData()

    override val partnersActiveView = partnersResult
        .map { resource ->
            when (resource) {
                is Resource.Loading -> PartnersView.LOADING
                is Resource.Success -> if (resource.data.isNullOrEmpty()) PartnersView.EMPTY else PartnersView.CAROUSEL
                else -> PartnersView.EMPTY
            }
        }
        .asLiveData()

    /*
        FACEBOOK (Facebook Friends, login state)
     */
    private val _isFacebookLoggedIn = MutableStateFlow(AccessToken.getCurrentAccessToken())

    /**
     * Only non-null tokens pass, so the Facebook friend fetch does not start until a token exists,
     * and each new token set by sign-in or sync restarts it through flatMapLatest below.
     */
    private val facebookFriendListAction = _isFacebookLoggedIn.filterNotNull()

    private val facebookFriendListResult = facebookFriendListAction
        .flatMapLatest { token -> CommunityViewModelFlowFacebookFriends(getMatchedFacebookContactsUseCase).flowFor(token) }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * distinctUntilChanged keeps a relations update that leaves these paired users unchanged from
     * re-emitting the temp list downstream.
     */
    private val tempFacebookFriendsWithRelations = combine(tempFacebookFriends, userRelations) { users, relations ->
        users.map { it with relations }
    }.distinctUntilChanged()

    /**
     * Feeds TemporaryUserBackedListFlow the relation-paired temp list and the fetch results, keyed
     * by user id; only the data of its resources reaches facebookFriendList, and it is not shared.
     */
    private val facebookFriendListData = TemporaryUserBackedListFlow(
        temporaryUsers = tempFacebookFriendsWithRelations,
        dataBackedUsers = facebookFriendListResult,
        getUserId = { userWithRelation -> userWithRelation.user.id }
    ).asFlow()
        .mapNotNull { it.data }

    override val facebookFriendList = facebookFriendListData.asLiveData()

    /**
     * The token gate is checked first, and resource.orNull() may be null, which the else branch
     * below shows as LOADING while a token exists.
     */
    override val connectFacebookActiveView = combine(
        _isFacebookLoggedIn,
        facebookFriendListResult.startWithPreEmission()
    ) { accessToken, resource ->
        if (accessToken == null) {
            // With no token the connect prompt shows regardless of the fetch state, and with no
            // token no fetch runs at all because of the filterNotNull on facebookFriendListAction.
            FacebookConnectView.REQUEST_PERMISSION
        } else when (val result = resource.orNull()) {
            is Resource.Failure -> FacebookConnectView.EMPTY
            is Resource.Loading -> FacebookConnectView.LOADING
            is Resource.Success -> if (result.data.isNullOrEmpty()) FacebookConnectView.EMPTY else FacebookConnectView.CAROUSEL
            else -> FacebookConnectView.LOADING
        }
    }.asLiveData()

    /*
        CONTEST
     */

    private val contestData = partnersData
        .map { partners -> partners.filter { it.user.partnerData?.typeValue == PartnerType.CONTEST } }

    /**
     * Hides the signed-in user's own contest profile from the carousel.
     */
    override val contest = contestData
        .map { contests -> contests.filterNot { it.user.isOurOwnUser } }.asLiveData()

    /**
     * The partners load state decides loading and failure; the contest subset matters only on
     * Success, so partners that load with no CONTEST entries give EMPTY.
     */
    override val contestActiveView = combine(partnersResult, contestData) { partnersResult, contestData ->
        when (partnersResult) {
            is Resource.Failure -> ContestView.EMPTY
            is Resource.Loading -> ContestView.LOADING
            is Resource.Success -> contestData.takeIf { it.isNotEmpty() }?.let { ContestView.CAROUSEL } ?: ContestView.EMPTY
        }
    }.asLiveData()
    /*
        SUGGESTIONS
     */
    private val suggestionsResult = TemporaryUserBackedListFlow(
        temporaryUsers = tempSuggestions,
        dataBackedUsers = usersRepository
            .getSuggestedUsersFlow()
            .mapResourceData { users -> users.map { it.user }.filterNot { it.isOurOwnUser } },
        getUserId = { user -> user.id }
    ).asFlow().shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * The repository side is filtered to drop the signed-in user before merging with temp
     * suggestions, so the own profile does not come from the load; suggestions then pairs this
     * list with relations.
     */
    private val suggestionsData = suggestionsResult
        .mapNotNull { it.data }

    override val suggestions = combine(suggestionsData, userRelations) { users, relations ->
        users.map { it with relations }
    }.asLiveData()

    override val suggestionsActiveView = suggestionsResult
        .map { resource ->
            when (resource) {
                is Resource.Loading -> SuggestionsView.LOADING
                is Resource.Success -> if (resource.data.isNullOrEmpty()) SuggestionsView.EMPTY else SuggestionsView.CAROUSEL
                else -> SuggestionsView.EMPTY
            }
        }
        .asLiveData()

    /**
     * Passed straight through from the repository without sharing; no other stream in this class
     * reads it.
     */
    override val friendRequestsNumber =
        friendRequestsRepository.getIncomingRequestsCountFlow().asLiveData()

    /**
     * Set only while a dismiss is Loading; suggestedUserActionClicked refuses new taps while this
     * id or userActionLoadingUserId is non-null.
     */
    override val suggestionsDismissLoadingUserId = userRelationResult
        .filter { (request, _) -> request.action is UserItemRelationButton.Action.DismissSuggestion }
        .map { (request, result) -> request.userWithRelation.user.id.takeIf { result is Resource.Loading } }
        .asLiveData()

    /*
        CONTACTS
     */
    private val _hasContactsPermission = MutableStateFlow(
        permissionVerifier.hasReadContactsPermission() && preferenceStorage.hasUserConsentedToContactsUpload
    )

    /**
     * Only true values pass, so contacts load once permission and consent both hold. Setting true
     * again does not start a second load, because StateFlow ignores a repeated equal value.
     */
    private val matchedContactsAction = _hasContactsPermission
        .filter { it } // i.e. has permission

    /**
     * flatMapLatest receives true and restarts the match only if the flag flips false then true;
     * shared without replay and started by the init error collector.
     */
    private val matchedContactsResult = matchedContactsAction
        .flatMapLatest { CommunityViewModelFlowContacts(getMatchedContactsUseCase).flowFor(it) }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Splits each contact list by subtype into a pair: [M1, U1, M2] becomes ([M1, M2], [U1]), and
     * the two flows below each take one side.
     */
    private val matchedContactsResultsPartitioned = matchedContactsResult.mapResourceData {
        it.filterIsInstance<UserContact.Matched>() to it.filterIsInstance<UserContact.Unmatched>()
    }

    private val matchedContactsMatchedResults = matchedContactsResultsPartitioned
        .mapResourceData { (matched, _) -> matched }

    private val matchedContactsUnmatchedResults = matchedContactsResultsPartitioned
        .mapResourceData { (_, unmatched) -> unmatched }

    /**
     * Copies each temp contact with its user re-paired to the latest relations, keeping the
     * contact record itself.
     */
    private val tempMatchedContactsWithRelations = combine(tempContacts, userRelations) { contacts, relations ->
        contacts.map { contact ->
            contact.copy(userWithRelation = contact.userWithRelation.user with relations)
        }
    }.distinctUntilChanged()

    /**
     * Keyed by the matched user's id; shared, and read by unrelatedContacts.
     */
    private val matchedContactsData = TemporaryUserBackedListFlow(
        temporaryUsers = tempMatchedContactsWithRelations,
        dataBackedUsers = matchedContactsMatchedResults,
        getUserId = { contact -> contact.userWithRelation.user.id }
    ).asFlow()
        .mapNotNull { it.data }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Not shared, so unmatched contacts reach unrelatedContacts through their own collection of
     * the shared matchedContactsResult.
     */
    private val unmatchedContactsData = matchedContactsUnmatchedResults
        .mapNotNull { it.data }

    /**
     * Drops matched contacts who are already friends and appends the unmatched ones: matched
     * [friend F, non-friend X] with unmatched [U] gives [X, U]; plus<UserContact> widens the
     * element type so both subtypes fit.
     */
    override val unrelatedContacts = combine(matchedContactsData, unmatchedContactsData) { matched, unmatched ->
        matched.filterNot { it.userWithRelation is UserWithRelation.Friend }.plus<UserContact>(unmatched)
    }.asLiveData()

    /**
     * Any Failure of the contacts load counts as missing permission, while Success and Loading
     * count as granted.
     */
    private val isMissingContactsPermission = matchedContactsResult
        .map { resource -> resource is Resource.Failure }
        // Start with the current permission and consent state.
        .onStart {
            // Computed when collection starts rather than at construction, so it reflects grants
            // made after the ViewModel was created.
            emit(
                !permissionVerifier.hasReadContactsPermission()
                        || !preferenceStorage.hasUserConsentedToContactsUpload
            )
        }

    /**
     * Trace without permission: matchedContactsAction blocks the load, so only the starting true
     * and an empty resource arrive, and the else branch shows REQUEST_PERMISSION. After
     * contactsPermissionGranted sets the flag, Loading shows LOADING and Success, mapped to
     * not-missing, shows CAROUSEL.
     */
    override val contactsActiveView = combine(
        isMissingContactsPermission,
        matchedContactsResult.startWithPreEmission()
    ) { isMissingPermission, resource ->
        when (resource.orNull()) {
            is Resource.Failure -> if (isMissingPermission) {
                ContactsView.REQUEST_PERMISSION
            } else {
                ContactsView.EMPTY
            }
            is Resource.Loading -> ContactsView.LOADING
            is Resource.Success -> if (isMissingPermission) ContactsView.REQUEST_PERMISSION else ContactsView.CAROUSEL
            else -> if (isMissingPermission) ContactsView.REQUEST_PERMISSION else ContactsView.LOADING
        }
    }.asLiveData()

    // Invite Matcher
    private val sendInviteAction = MutableStateFlow<Contact?>(null)

    /**
     * Emits Loading, then records the contact as invited before the link is made. A new invite tap
     * cancels the pending one. The action is cleared once the result is out, so the same contact
     * can be invited again.
     */
    private val sendInviteResult = sendInviteAction
        .filterNotNull()
        .transformLatest { contactToInvite ->
            emit(Resource.Loading(null))
            // Because this runs before the link is generated, the contact stays saved as invited
            // even when the link does not convert to a Success.
            contactsRepository.saveContactLookupAsInvitedToRentetorSus(listOf(contactToInvite))
            val link = externalInviteIntentHelper.generateInviteLinkSus()
            emit(
                link.toResource().mapResourceData {
                    // Pairs a one-element contact list with the link; the init collector reads
                    // contactsToInvite.first(), which this single element satisfies.
                    listOf(contactToInvite) to it
                }
            )
            // The reset null is dropped by filterNotNull above, so it adds no emission downstream.
            sendInviteAction.value = null
        }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /*
        Navigation -- get UserWithRelation then forward to navigate
     */
    private val getUserWithRelationAndNavigateEvent = MutableStateFlow<User?>(null)

    /**
     * The relation is fetched before navigating, so the details screen gets a UserWithRelation. The
     * event is cleared after navigating, so the same user can be opened again.
     */
    private val getUserWithRelationAndNavigateResult = getUserWithRelationAndNavigateEvent
        .filterNotNull()
        .transformLatest { user -> emit(user with userRelationRepository.getUserRelationSus(user.id)) }

    /*
        Base stream
     */
    init {
        // navigation
        getUserWithRelationAndNavigateResult.onEach {
            // This init block sits after every property it reads. Kotlin runs initializers and
            // init blocks top to bottom, so moving it above them would collect properties that are
            // still null. Each fetched UserWithRelation becomes a NavigateToUserDetails event.
            _navigation.value = Event(CommunityContractFlow.ViewInstructions.NavigateToUserDetails(it))
            getUserWithRelationAndNavigateEvent.value = null
        }.launchIn(viewModelScope)

        // Error Stream
        merge(
            friendsResult,
            incomingRequestsResult.toResourceCompletable(),
            suggestionsResult.toResourceCompletable(),
            partnersResult.toResourceCompletable(),
            matchedContactsResult.toResourceCompletable(),
            facebookFriendListResult.toResourceCompletable()
        ).filterResourceFailure()
            .onEach { errorResource ->
                if (errorLimiter.shouldEmit(errorResource.error.type)) {
                    // Only errors the limiter accepts for their type are shown. Collecting here
                    // for the whole viewModelScope lifetime is what starts the Lazily shared load
                    // flows right after construction.
                    _error.value = Event(errorResource.error)
                }
            }
            .launchIn(viewModelScope)

        // Invite and relation-action failures skip the limiter, so each is shown. This collector
        // also starts userRelationResult and sendInviteResult, so LiveData built on them later see
        // only responses emitted after they subscribe.
        merge(
            sendInviteResult.toResourceCompletable(),
            userRelationResult.map { (_, result) -> result }
        ).onEachResourceFailure { error ->
            _error.value = Event(error.error)
        }.launchIn(viewModelScope)

        // A second subscriber to the shared invite flow: each success opens the SMS composer for
        // the single invited contact with the generated link.
        sendInviteResult.filterResourceSuccess().onEach { success ->
            val (contactsToInvite, linkToShare) = success.data
            _navigation.value = Event(
                CommunityContractFlow.ViewInstructions.ShowComposeSms(
                    contactsToInvite.first(),
                    linkToShare
                )
            )
        }.launchIn(viewModelScope)
    }

    /*
        Friends
     */
    override fun globalSearchClicked() {
        _navigation.value = Event(CommunityContractFlow.ViewInstructions.NavigateToGlobalSearch)
    }

    override fun viewAllFriendsClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToFriends)
    }

    override fun friendClicked(friend: UserWithRelation.Friend) {
        // The signed-in user's own entry is ignored instead of opening its own details.
        if (friend.user.isOurOwnUser) return
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToUserDetails(friend))
    }


    /*
        Incoming Requests
     */
    override fun viewAllRequestsClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToRequests)
    }

    override fun incomingRequestClicked(request: UserWithRelation) {
        if (request.user.isOurOwnUser) return
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToUserDetails(request))
    }

    override fun incomingRequestUserActionClicked(
        action: UserItemRelationButton.Action,
        request: UserWithRelation
    ) {
        // While any non-reject action or a reject is Loading, further taps on request items are
        // ignored; both ids go back to null once the running action emits a non-Loading response.
        if (userActionLoadingUserId.value != null || incomingRequestRejectLoadingUserId.value != null) return
        userRelationAction.value = UserActionRequest.IncomingRequests(
            UserRelationActionDelegate.Request(action, request)
        )
    }

    /*
        Partners
     */

    override fun viewAllPartnersClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToPartners)
    }

    override fun partnerClicked(userWithRelation: UserWithRelation) {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToUserDetails(userWithRelation))
    }

    override fun partnerUserActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Unlike the other action handlers, partner actions are not gated by a loading id; a tap
        // while one is running cancels the running one through flatMapLatest.
        userRelationAction.value = UserActionRequest.Partners(
            UserRelationActionDelegate.Request(action, userWithRelation)
        )
    }

    /*
        Suggestions
     */

    override fun viewAllSuggestionsClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToSuggestions)
    }

    override fun suggestedUserClicked(user: UserWithRelation) {
        navigateToUserDetails(user)
    }

    override fun suggestedUserActionClicked(
        action: UserItemRelationButton.Action,
        user: UserWithRelation
    ) {
        // The dismiss id is checked as well, because userActionLoadingUserId leaves dismissals
        // out.
        if (userActionLoadingUserId.value != null || suggestionsDismissLoadingUserId.value != null) return
        userRelationAction.value = UserActionRequest.Suggestions(
            UserRelationActionDelegate.Request(action, user)
        )
    }

    override fun suggestionsInviteClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToShareProfile)
    }

    /*
        Contests
     */

    override fun contestClicked(user: User) {
        // Contest taps carry a bare User, so this hands it to getUserWithRelationAndNavigateEvent,
        // which looks up the relation before navigating.
        getUserWithRelationAndNavigateEvent.value = user
    }

    override fun followContestClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Only the general loading id is checked; contest, contact and Facebook actions have no
        // separate loading id.
        if (userActionLoadingUserId.value != null) return
        userRelationAction.value = UserActionRequest.Contests(
            UserRelationActionDelegate.Request(action, userWithRelation)
        )
    }

    /*
        Contacts
     */

    override fun viewAllContactsClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToContacts)
    }

    override fun contactUserActionClicked(
        action: UserItemRelationButton.Action,
        contactUser: UserContact.Matched
    ) {
        if (userActionLoadingUserId.value != null) return
        // The matched contact travels with the request as well as its userWithRelation.
        userRelationAction.value = UserActionRequest.Contacts(
            UserRelationActionDelegate.Request(action, contactUser.userWithRelation),
            contactUser
        )
    }

    override fun contactUserClicked(contactUser: UserContact.Matched) {
        navigateToUserDetails(contactUser.userWithRelation)
    }

    override fun contactInviteClicked(userContact: UserContact) {
        sendInviteAction.value = userContact.contact
    }

    override fun askContactsPermissionClicked() {
        // Consent comes before the system permission: without consent the user is asked to
        // consent, and uploadContactsConsentGranted then asks for the permission.
        val hasConsentedToContactsUpload = preferenceStorage.hasUserConsentedToContactsUpload
        if (hasConsentedToContactsUpload) {
            _navigation.value =
                Event(CommunityContractFlow.ViewInstructions.AskForReadContactPermission)
        } else if (!hasConsentedToContactsUpload) {
            _navigation.value =
                Event(CommunityContractFlow.ViewInstructions.AskForUploadContactsConsent)
        }
    }

    override fun contactsPermissionGranted() {
        // Contacts are only loaded after the user consented to uploading them.
        if (!preferenceStorage.hasUserConsentedToContactsUpload) return
        // Stores the real permission state rather than true, since syncExternalPermissions also
        // calls this when nothing was granted; a true value lets matchedContactsAction start the
        // contacts load.
        _hasContactsPermission.value = permissionVerifier.hasReadContactsPermission()
    }

    override fun contactsPermissionDenied() {

    }

    override fun uploadContactsConsentGranted() {
        // Consent is persisted before asking for the permission, so the consent check in
        // contactsPermissionGranted passes when the permission result comes back.
        preferenceStorage.hasUserConsentedToContactsUpload = true
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.AskForReadContactPermission)
        analyticsHelper.logAnalyticsEvents("Contact_permission_and_consent", throwableStackTrace)
    }

    override fun uploadContactsConsentDenied() {
    }

    /*
        Facebook
     */

    override fun facebookConnectClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.ShowFacebookLoginConnect)
    }

    override fun facebookUserActionClicked(
        action: UserItemRelationButton.Action,
        facebookUser: UserWithRelation
    ) {
        if (userActionLoadingUserId.value != null) return
        userRelationAction.value = UserActionRequest.FacebookFriends(
            UserRelationActionDelegate.Request(action, facebookUser)
        )
    }

    override fun facebookUserClicked(facebookUser: UserWithRelation) {
        navigateToUserDetails(facebookUser)
    }

    override fun facebookInviteClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToShareProfile)
    }

    override fun viewAllFacebookClicked() {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToFacebookFriends)
    }

    override fun onFacebookSignInSuccess(loginResult: LoginResult) {
        // Built up front but used only on the linking branch, when the Firebase account has no
        // Facebook provider yet.
        val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)

        // Requires a signed-in Firebase user; the !! throws if there is none.
        val currentUser = firebaseAuth.currentUser!!
        val providerIds: List<String> = currentUser.providerData.map { it.providerId }
        val uids: List<String> = currentUser.providerData.map { it.uid }

        // Already linked: the Facebook login must match a provider uid recorded on the Firebase
        // user, otherwise the new login is rejected and logged out.
        if (providerIds.contains("facebook.com")) {
            if (uids.contains(loginResult.accessToken.userId)) {
                analyticsHelper.logAnalyticsEvents("Connect_facebook", Throwable())
                // Setting the token starts the Facebook friend fetch through
                // facebookFriendListAction.
                _isFacebookLoggedIn.value = loginResult.accessToken
            } else {
                _navigation.value = Event(CommunityContractFlow.ViewInstructions.ShowLoggedInFacebookUserDifferentThanLinkedPopUp)
                // Logging out of the Facebook SDK clears its current access token, so
                // syncExternalPermissions will not pick this account up later.
                loginManager.logOut()
            }

        } else {
            // Not yet linked: links the Facebook credential to the current Firebase user. A Task
            // listener added without an executor runs on the main thread, so LiveData values can
            // be set directly inside it.
            currentUser.linkWithCredential(credential)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        analyticsHelper.logAnalyticsEvents("Connect_facebook", Throwable())
                        // Refreshes the linked user's profile from the server; the token is set
                        // without waiting for that reload.
                        it.result?.user?.reload()
                        _isFacebookLoggedIn.value = loginResult.accessToken
                    } else {
                        // A collision means this Facebook account is already linked to another
                        // Firebase account and gets its own popup; any other failure goes to error
                        // with the exception message. Both paths then log out of Facebook.
                        if (it.exception is FirebaseAuthUserCollisionException) {
                            _navigation.value = Event(
                                CommunityContractFlow.ViewInstructions.ShowFacebookUserAlreadyLinkedToAnotherRentetorAccountPopUp
                            )
                        } else {
                            _error.value = Event(Resource.Error(it.exception!!.message.toString()))
                        }
                        loginManager.logOut()

                    }
                }
        }
    }

    override fun onFacebookSignInCancel() {

    }

    override fun onFacebookSignInError(error: String) {
        // Facebook SDK errors go straight to error without the limiter.
        _error.value = Event(Resource.Error(error))
    }

    /*
        MISCELLANEOUS COMMANDS
     */
    override fun syncExternalPermissions() {
        // Re-checks both external grants: contacts through contactsPermissionGranted, and Facebook
        // by accepting the SDK's current token only if the Firebase user already has Facebook
        // linked with the same user id.
        contactsPermissionGranted()
        AccessToken.getCurrentAccessToken()?.let { accessToken ->
            val currentUser = firebaseAuth.currentUser!!
            val providerIds: List<String> = currentUser.providerData.map { it.providerId }
            val uids: List<String> = currentUser.providerData.map { it.uid }
            if (providerIds.contains("facebook.com") && uids.contains(accessToken.userId)) {
                _isFacebookLoggedIn.value = accessToken
            }
        }
    }

    /*
        Helper methods
     */

    private fun navigateToUserDetails(userWithRelation: UserWithRelation) {
        _navigation.value =
            Event(CommunityContractFlow.ViewInstructions.NavigateToUserDetails(userWithRelation))
    }

    /*
        "Action Hints"
    */
    internal sealed class UserActionRequest(
        val request: UserRelationActionDelegate.Request
    ) {
        /**
         * Each subclass tags the section a request came from; as plain classes they compare by
         * identity, so distinctUntilChanged in userRelationResult never merges two taps with the
         * same content.
         */
        class Friends(
            request: UserRelationActionDelegate.Request
        ) : UserActionRequest(request)

        class IncomingRequests(
            request: UserRelationActionDelegate.Request
        ) : UserActionRequest(request)

        class Suggestions(
            request: UserRelationActionDelegate.Request
        ) : UserActionRequest(request)

        class Contests(
            request: UserRelationActionDelegate.Request
        ) : UserActionRequest(request)

        class Partners(
            request: UserRelationActionDelegate.Request
        ) : UserActionRequest(request)

        class FacebookFriends(
            request: UserRelationActionDelegate.Request
        ) : UserActionRequest(request)

        /**
         * Only this variant also carries the matched contact next to the request.
         */
        class Contacts(
            request: UserRelationActionDelegate.Request,
            val matchedContact: UserContact.Matched
        ) : UserActionRequest(request)
    }

    /*
        Factory
     */
    class Factory(
        private val firebaseAuth: FirebaseAuth,
        private val loginManager: LoginManager,
        private val preferenceStorage: PreferenceStorage,
        private val analyticsHelper: AnalyticsHelper,
        private val externalInviteIntentHelper: ExternalInviteIntentHelper,
        private val permissionVerifier: PermissionsVerifier,
        private val userRelationActionDelegate: UserRelationActionDelegate,
        private val friendsRepository: FriendsRepository,
        private val friendRequestsRepository: FriendRequestsRepository,
        private val partnersRepository: PartnersRepository,
        private val usersRepository: UsersRepository,
        private val contactsRepository: ContactsRepository,
        private val userRelationRepository: UserRelationRepository,
        private val getMatchedContactsUseCase: GetMatchedContactsUseCase,
        private val getMatchedFacebookContactsUseCase: GetMatchedFacebookFriendsUseCase
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create ignores modelClass and always returns this
         * ViewModel type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a new instance on every call from the dependencies held by the factory, in
            // the constructor's parameter order.
            return CommunityViewModelFlow(
                firebaseAuth,
                loginManager,
                preferenceStorage,
                analyticsHelper,
                externalInviteIntentHelper,
                permissionVerifier,
                userRelationActionDelegate,
                friendsRepository,
                friendRequestsRepository,
                partnersRepository,
                usersRepository,
                contactsRepository,
                userRelationRepository,
                getMatchedContactsUseCase,
                getMatchedFacebookContactsUseCase
            ) as T
        }
    }
}
