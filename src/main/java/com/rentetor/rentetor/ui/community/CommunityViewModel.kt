/*
 * Builds the community screen's state as chains of LiveData. Friends, incoming requests, partners,
 * a contest list, suggestions, Facebook friends and phone contacts each load from a repository or
 * use case. Each load is mapped into an item list plus a view state chosen from the loading
 * resource. View calls either post one-shot Event values to the navigation stream or set trigger
 * LiveData (relation action, invite, contact permission, Facebook token), and switchMapLives
 * chains on those triggers start new loads. Relation actions share one trigger that also appends
 * the acted-on user to a per-section temporary list, which TemporaryUserBackedList combines with
 * the loaded list. The init block wires load and action failures into the error stream and reads
 * properties declared above it, so those declarations must stay before it.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.snakydesign.livedataextensions.*
import com.rentetor.rentetor.core.ErrorLimiter
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.CombineResult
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
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.domain.usecase.GetMatchedContactsUseCase
import com.rentetor.rentetor.domain.usecase.GetMatchedFacebookFriendsUseCase
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.filterSuccess
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.startWithPreEmission
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper
import com.rentetor.rentetor.utils.TemporaryUserBackedList
import kotlin.random.Random

/**
 * Each constructor parameter is either kept as a field for the click handlers or used only while
 * the LiveData fields below are initialised.
 */
class CommunityViewModel(
    private val firebaseAuth: FirebaseAuth,
    private val loginManager: LoginManager,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsHelper: AnalyticsHelper,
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
) : ViewModel(), CommunityContract.ViewModel {

    /**
     * Created once when the view model is built and handed to the analytics call in
     * uploadContactsConsentGranted, so its stack trace points at construction, not at the consent
     * tap.
     */
    private val throwableStackTrace = Throwable()

    /**
     * Tags a relation request with the section it came from, so userRelationResult knows which
     * temporary list, if any, gets the acted-on user.
     */
    sealed class UserActionRequest(val request: UserRelationActionDelegate.Request) {
        class Friends(request: UserRelationActionDelegate.Request) : UserActionRequest(request)
        class IncomingRequests(request: UserRelationActionDelegate.Request) : UserActionRequest(request)
        class Suggestions(request: UserRelationActionDelegate.Request) : UserActionRequest(request)
        class Contests(request: UserRelationActionDelegate.Request) : UserActionRequest(request)
        class Partners(request: UserRelationActionDelegate.Request) : UserActionRequest(request)
        class FacebookFriends(request: UserRelationActionDelegate.Request) : UserActionRequest(
            request
        )
        // Contacts also carries the whole matched contact, because tempContacts holds
        // UserContact.Matched values rather than plain users.
        class Contacts(
            request: UserRelationActionDelegate.Request,
            val matchedContact: UserContact.Matched
        ) : UserActionRequest(request)
    }

    /**
     * Fixed for the life of the view model, so every re-emission of friendsData shuffles the same
     * list into the same order instead of reshuffling the carousel.
     */
    private val carouselItemsOrderingSeed = System.currentTimeMillis()
    /**
     * Gates only the load failures merged in init; action and invite failures bypass it.
     */
    private val errorLimiter = ErrorLimiter.sharedDefault()

    /**
     * Global
     */

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    /**
     * Read-only view of _error, handed out by getError.
     */
    private val error: LiveData<Event<Resource.Error>> = _error

    private val _navigation =
        MediatorLiveData<Event<CommunityContract.ViewInstructions>>()
    /**
     * Read-only view of _navigation; click handlers, the user-details lookup and the invite result
     * all write to _navigation.
     */
    private val navigation: LiveData<Event<CommunityContract.ViewInstructions>> = _navigation

    /**
     * User Actions
     */

    private val userRelations = userRelationRepository.getUserRelations()

    /**
     * Set by the action click handlers; each new value replaces the last, and userRelationResult
     * follows only the newest request.
     */
    private val userRelationAction = MutableLiveData<UserActionRequest>()

    /**
     * Before the delegate runs, the acted-on user is appended to the section's temporary list.
     * Friends, Contests and Partners have none. The lambda reads temp lists declared further down,
     * which works only because it first runs when an action arrives, after construction has
     * finished.
     */
    private val userRelationResult = userRelationAction.switchMapLives { action ->
        when (action) {
            is UserActionRequest.IncomingRequests ->
                tempIncomingRequests.value = tempIncomingRequests.value.orEmpty() + action.request.userWithRelation.user
            is UserActionRequest.Suggestions ->
                tempSuggestions.value = tempSuggestions.value.orEmpty() + action.request.userWithRelation.user
            is UserActionRequest.FacebookFriends ->
                tempFacebookFriends.value = tempFacebookFriends.value.orEmpty() + action.request.userWithRelation.user
            is UserActionRequest.Contacts ->
                tempContacts.value = tempContacts.value.orEmpty() + action.matchedContact
            else -> Unit
        }

        // The delegate's result LiveData becomes the value stream of userRelationResult until the
        // next action replaces it.
        userRelationActionDelegate
            .executeAction(action.request)
    }

    /**
     * Only non-success resources are copied into this mediator, so it keeps the latest Loading or
     * Failure value. The map then yields the Loading value's data and null for a Failure. Several
     * click handlers drop the tap while this is non-null.
     */
    private val userActionLoadingUserId = MediatorLiveData<UserRelationActionDelegate.Response>().apply {
        addSource(userRelationResult, { resource ->
            if (resource !is Resource.Success) {
                this.value = resource
            }
        })
    }.mapLives { resource ->
        if (resource is Resource.Loading) resource.data else null
    }

    /**
     * Friends
     */

    private val friendsResult =
        friendsRepository.loadFriends()

    /**
     * Drops resources that carry no data, such as a first Loading with nothing cached.
     */
    private val friendsData = friendsResult
        .mapNotNull { it.data }

    /**
     * Shows 0 until the first friend list arrives.
     */
    private val totalFriendsCount = friendsData
        .mapLives { it.count() }
        .startWith(0)

    /**
     * Example: the same five friends re-emitted after a refresh come out in the same shuffled
     * order, because the seed is reused.
     */
    private val friends = friendsData
        .mapLives { it.shuffled(Random(carouselItemsOrderingSeed)) }

    /**
     * A Loading served from cache shows the spinner, while a Loading from any other source already
     * shows content. A finished empty list switches to the info view.
     */
    private val friendsActiveView = friendsResult
        .mapLives({ resource ->
            when (resource) {
                is Resource.Loading -> {
                    if (resource.source.fromCache) {
                        CommunityContract.ViewState.FriendsView.Loading
                    } else {
                        CommunityContract.ViewState.FriendsView.Content
                    }
                }
                is Resource.Success -> {
                    when {
                        resource.data.isEmpty() -> CommunityContract.ViewState.FriendsView.InfoView
                        else -> CommunityContract.ViewState.FriendsView.Content
                    }
                }
                is Resource.Failure -> {
                    CommunityContract.ViewState.FriendsView.ErrorView
                }
            }
        })

    /**
     * Incoming Requests
     */

    private val tempIncomingRequests = MutableLiveData<List<User>>(emptyList())

    /**
     * The repository list is requested with a null argument, and each request is reduced to its
     * user before it is paired with the temporary list keyed by user id.
     */
    private val incomingRequestsResult = let {
        val unpaginatedList = friendRequestsRepository
            .loadIncomingRequests(null)
            .mapResourceData { requests -> requests.map { it.user } }

        TemporaryUserBackedList(tempIncomingRequests, unpaginatedList) { user -> user.id }.asLiveData()
    }


    /**
     * Only resources that carry data pass, so the request list keeps its last value while a later
     * resource has none.
     */
    private val incomingRequestsData = incomingRequestsResult
        .mapNotNull { it.data }

    /**
     * Drives whether the incoming-requests section is shown; false for an empty list.
     */
    private val isShowingIncomingRequests =
        incomingRequestsData.mapLives { it.isNotEmpty() }

    /**
     * Re-emits when either the requests or the relation map changes, looking each user's relation
     * up by id.
     */
    private val incomingRequests = incomingRequestsData.combineLatest(userRelations) { result, relations ->
        result.map {
            UserWithRelation.Request(it, relations[it.id])
        }
    }

    /**
     * Non-null only while an Unfollow action is loading, and then holds that action's user id. Any
     * other Loading and every Failure give null, and Success never reaches the map.
     */
    private val incomingRequestRejectLoadingUserId = userRelationResult
        .filter { it !is Resource.Success }
        .mapLives { resource ->
            val source = when (resource) {
                is Resource.Loading -> resource.source as? UserRelationActionDelegate.Action.Unfollow
                else -> null
            }

            source?.let { resource.data.userId }
        }


    /**
     * Partners
     */

    private val partnersResult =
        partnersRepository.loadAll(FetchStrategy.ALWAYS)

    private val partnersData = partnersResult
        .mapNotNull { it.data }

    /**
     * Ordering comes entirely from PartnerComparator.
     */
    private val partners = partnersData.mapLives { list -> list.sortedWith(PartnerComparator) }

    /**
     * Same rules as the friends view: cached Loading shows the spinner, other Loading shows
     * content, empty success shows the info view.
     */
    private val partnersActiveView = partnersResult
        .mapLives({ resource ->
            when (resource) {
                is Resource.Loading -> {
                    if (resource.source.fromCache) {
                        CommunityContract.ViewState.PartnersView.Loading
                    } else {
                        CommunityContract.ViewState.PartnersView.Content
                    }
                }
                is Resource.Success -> {
                    when {
                        resource.data.isEmpty() -> CommunityContract.ViewState.PartnersView.InfoView
                        else -> CommunityContract.ViewState.PartnersView.Content
                    }
                }
                is Resource.Failure -> {
                    CommunityContract.ViewState.PartnersView.ErrorView

                }
            }
        })


    /**
     * Facebook connection
     */

    private val _isFacebookLoggedIn = MutableLiveData(AccessToken.getCurrentAccessToken())

    /**
     * The initial value is the current token or null. Setting an equal token again does not
     * restart the friend lookup below.
     */
    private val isFacebookLoggedIn = _isFacebookLoggedIn.distinctUntilChangedLives()

    /**
     * Only a non-null token reaches the use case, so a user who is not connected triggers no
     * Facebook request.
     */
    private val facebookFriendListAction = isFacebookLoggedIn.filterNotNull()

    /**
     * A new token swaps the lookup to a fresh execute call and drops the previous one.
     */
    private val facebookFriendListResult = facebookFriendListAction.switchMapLives { token ->
        getMatchedFacebookContactsUseCase
            .execute(token)
    }

    /**
     * Filled by userRelationResult when a Facebook friend is acted on.
     */
    private val tempFacebookFriends = MutableLiveData<List<User>>(emptyList())

    /**
     * Re-wraps every temporary friend as a Suggestion with its current relation;
     * distinctUntilChangedLives skips a list equal to the previous one.
     */
    private val tempFacebookFriendsWithRelations =
        tempFacebookFriends.combineLatest(userRelations) { facebookFriends, relations ->
            facebookFriends.map { user ->
                UserWithRelation.Suggestion(user, relations[user.id])
            }
        }.distinctUntilChangedLives()

    /**
     * Entries are keyed by user id. Resources without data are dropped, so the list keeps its last
     * value during a reload.
     */
    private val facebookFriendListData = TemporaryUserBackedList(
        tempFacebookFriendsWithRelations,
        facebookFriendListResult
    )
    { userWithRelation -> userWithRelation.user.id }.asLiveData().mapNotNull { it.data }

    private val facebookFriendList: LiveData<List<UserWithRelation>> = facebookFriendListData

    /**
     * The connect prompt shows while the token stream has not emitted or holds no token. Once
     * connected, the view follows the lookup: Loading shows the spinner and Failure the error
     * view. A null or empty success shows the info view, and any friend shows content.
     */
    private val connectFacebookActiveView: LiveData<CommunityContract.ViewState.FacebookConnectView> =
        isFacebookLoggedIn
            .mapLives { it != null }
            .combineLatest(
                facebookFriendListResult.startWithPreEmission(),
                { isConnected: Boolean?,
                    result: Resource<List<UserWithRelation>> ->
                    when {
                        isConnected == null -> {
                            CommunityContract.ViewState.FacebookConnectView.ConnectCTAView
                        }
                        isConnected -> {
                            when (result) {
                                is Resource.Loading -> CommunityContract.ViewState.FacebookConnectView.Loading
                                is Resource.Failure ->  CommunityContract.ViewState.FacebookConnectView.ErrorView
                                is Resource.Success -> {
                                    if (result.data.isNullOrEmpty()) {
                                        CommunityContract.ViewState.FacebookConnectView.InfoView
                                    } else {
                                        CommunityContract.ViewState.FacebookConnectView.Content
                                    }
                                }
                            }
                        }
                        else -> {
                            CommunityContract.ViewState.FacebookConnectView.ConnectCTAView
                        }
                    }
                })

    /**
     * `Contests`
     */

    private val contestData = partnersData.mapLives { partners ->
        val partner = partners.find { partner ->
            partner.symbolName == "contest"

        }
        // Null when no partner has the symbol name "contest"; contestActiveView treats that as the
        // info view.
        partner?.infoContest
    }

    /**
     * Shuffled without a seed, so each emission of partnersData gives a new order. A missing list
     * gives an empty one.
     */
    private val contest: LiveData<List<UserWithRelation>> = contestData.mapLives { optionalList ->
        optionalList?.nullable?.shuffled().orEmpty()
    }

    /**
     * Loading follows the partners result as in partnersActiveView. On success, only a non-empty
     * nullable list shows content; a missing partner or an empty list shows the info view.
     */
    private val contestActiveView = partnersResult
        .combineLatest(contestData, { result, follow ->
            when (result) {
                is Resource.Loading -> {
                    if (result.source.fromCache) {
                        CommunityContract.ViewState.ContestView.Loading
                    } else {
                        CommunityContract.ViewState.ContestView.Content
                    }
                }
                is Resource.Success -> {
                    when {
                        follow == null -> CommunityContract.ViewState.ContestView.InfoView
                        !follow.nullable.isNullOrEmpty() -> CommunityContract.ViewState.ContestView.Content
                        else -> CommunityContract.ViewState.ContestView.InfoView
                    }
                }
                is Resource.Failure -> {
                    CommunityContract.ViewState.ContestView.ErrorView
                }
            }
        })

    /**
     * Suggestions
     */

    private val tempSuggestions = MutableLiveData<List<User>>(emptyList())

    /**
     * The seed is taken each time the mapping runs, so unlike friends every new suggestions
     * emission comes out in a new order.
     */
    private val suggestionsResult = let {
        val unpaginatedList = usersRepository.getSuggestedUsers()
            .mapResourceData { users -> users.shuffled(Random(System.currentTimeMillis())) }

        TemporaryUserBackedList(tempSuggestions, unpaginatedList) { user -> user.id }.asLiveData()
    }

    /**
     * Keeps only resources that carry data.
     */
    private val suggestionsData = suggestionsResult
        .mapNotNull { it.data }

    /**
     * Each user is wrapped as a Suggestion with the relation looked up by id, or null when the map
     * has none.
     */
    private val suggestions = suggestionsData.combineLatest(userRelations) { result, relations ->
        result.map { UserWithRelation.Suggestion(it, relations[it.id]) }
    }

    /**
     * Same state rules as friends and partners.
     */
    private val suggestionsActiveView = suggestionsResult
        .mapLives({ resource ->
            when (resource) {
                is Resource.Loading -> {
                    if (resource.source.fromCache) {
                        CommunityContract.ViewState.SuggestionsView.Loading
                    } else {
                        CommunityContract.ViewState.SuggestionsView.Content
                    }
                }
                is Resource.Success -> {
                    when {
                        resource.data.isEmpty() -> CommunityContract.ViewState.SuggestionsView.InfoView
                        else -> CommunityContract.ViewState.SuggestionsView.Content
                    }
                }
                is Resource.Failure -> {
                    CommunityContract.ViewState.SuggestionsView.ErrorView
                }
            }
        })

    /**
     * Passed to the view as the repository gives it.
     */
    private val friendRequestsNumber = friendRequestsRepository.incomingRequestsCount

    /**
     * Built the same way as incomingRequestRejectLoadingUserId: an id only while an Unfollow is
     * loading.
     */
    private val suggestionsDismissLoadingUserId = userRelationResult
        .filter { it !is Resource.Success }
        .mapLives { resource ->
            val source = when (resource) {
                is Resource.Loading -> resource.source as? UserRelationActionDelegate.Action.Unfollow
                else -> null
            }

            source?.let { resource.data.userId }
        }


    /**
     * Matched Contacts
     */

    private val tempContacts = MutableLiveData<List<UserContact.Matched>>(emptyList())

    /**
     * Starts true only when the read-contacts permission is granted and the user has agreed to
     * upload contacts.
     */
    private val _hasContactsPermission = MutableLiveData(
        permissionVerifier.hasReadContactsPermission() && preferenceStorage.hasUserConsentedToContactsUpload
    )
    /**
     * An equal value is not re-emitted, so calling contactsPermissionGranted again with permission
     * still granted does not reload contacts.
     */
    private val hasContactsPermission = _hasContactsPermission.distinctUntilChangedLives()

    /**
     * Only a true value starts the contacts lookup; false never clears an earlier result.
     */
    private val matchedContactsAction = hasContactsPermission.filter { it == true }

    /**
     * Each pass through the filter starts a fresh execute call and drops the previous one.
     */
    private val matchedContactsResult: LiveData<Resource<List<UserContact>>> =
        matchedContactsAction.switchMapLives { getMatchedContactsUseCase.execute() }

    // Split the contacts into matched and unmatched ones
    private val matchedContactsResultsPartitioned = matchedContactsResult.mapResourceData { data ->
        val matched = mutableListOf<UserContact.Matched>()
        // Every element that is not Matched must be Unmatched; the cast throws for any other
        // subtype.
        val unmatched = mutableListOf<UserContact.Unmatched>()
        data.forEach {
            if (it is UserContact.Matched) {
                matched.add(it)
            } else {
                unmatched.add(it as UserContact.Unmatched)
            }
        }
        // Example: a list of Matched, Unmatched, Matched gives two matched and one unmatched, each
        // in original order.
        Pair(matched, unmatched)
    }

    /**
     * Both halves keep the resource state of the lookup, so Loading and Failure pass through
     * unchanged.
     */
    private val matchedContactsMatchedResults = matchedContactsResultsPartitioned.mapResourceData { it.first }
    private val matchedContactsUnmatchedResults =
        matchedContactsResultsPartitioned.mapResourceData { it.second }

    /**
     * Each contact is copied with its current relation, so a changed relation gives a list unequal
     * to the last one. A contact keeps its old relation when the map has no entry for its id.
     */
    private val tempMatchedContactsWithRelations = tempContacts.combineLatest(userRelations, { tempMatchedContacts, relations ->
        tempMatchedContacts.map { userContact ->
            userContact.userWithRelation.let { userBelow ->
                userBelow.user.id.let { id ->
                    relations[id]?.let { relation ->
                        userContact.copy(userWithRelation = userBelow.user with relation)
                    }
                }
            } ?: userContact
        }
    }).distinctUntilChangedLives()

    /**
     * Temporary matched contacts are keyed by the contact's user id and paired with the loaded
     * matched half; resources without data are dropped.
     */
    private val matchedContactsData =
        TemporaryUserBackedList(tempMatchedContactsWithRelations,
            matchedContactsMatchedResults) { matchedUser -> matchedUser.userWithRelation.user.id }
            .asLiveData().mapNotNull { it.data }

    /**
     * Unmatched contacts get no relation data or temporary list.
     */
    private val unmatchedContactsData =
        matchedContactsUnmatchedResults.mapNotNull { it.data }

    /**
     * Example: two matched and three unmatched contacts give a list of five, with the two matched
     * first.
     */
    private val unrelatedContacts =
        matchedContactsData.combineLatest(unmatchedContactsData) { matched, unmatched ->
            matched + unmatched
        }


    /**
     * The starting value comes from the permission and consent check. Once the lookup emits, only
     * a Failure carrying MissingReadContactsPermissionError makes it true, and every other result
     * makes it false.
     */
    private val isMissingContactsPermission =
        matchedContactsResult.mapLives({ result ->
            result is Resource.Failure && result.error == Resource.Error.MissingReadContactsPermissionError
        }).startWith(
            !permissionVerifier.hasReadContactsPermission() || !preferenceStorage.hasUserConsentedToContactsUpload
        )

    /**
     * Loading always shows the spinner, even when permission is missing. Success and Failure check
     * the permission flag first. Before any result only the permission flag decides.
     */
    private val contactsActiveView = isMissingContactsPermission.combineLatest(matchedContactsResult.startWithPreEmission(),
        { missingContactsPermission: Boolean,
            combined: CombineResult<Resource<List<UserContact>>> ->
            when (val result = combined.orNull()) {
                null -> {
                    if (missingContactsPermission) {
                        CommunityContract.ViewState.ContactsView.MissingPermissionView
                    } else {
                        CommunityContract.ViewState.ContactsView.Loading
                    }
                }
                is Resource.Loading -> {
                    // Follows the rule in the comment above: Loading shows the spinner regardless
                    // of the permission flag.
                    CommunityContract.ViewState.ContactsView.Loading
                }
                is Resource.Success -> {
                    when {
                        // The permission flag wins over the data, so an empty success while
                        // permission is missing still shows the permission view.
                        missingContactsPermission -> CommunityContract.ViewState.ContactsView.MissingPermissionView
                        result.data.isEmpty() -> CommunityContract.ViewState.ContactsView.InfoView
                        else -> CommunityContract.ViewState.ContactsView.Content
                    }
                }
                is Resource.Failure -> {
                    // A failure shows the error view only when the permission flag is false.
                    if (missingContactsPermission) {
                        CommunityContract.ViewState.ContactsView.MissingPermissionView
                    } else {
                        CommunityContract.ViewState.ContactsView.ErrorView
                    }
                }
            }
        })


    /**
     * Send invite
     */

    private val sendInviteAction = MutableLiveData<Contact>()

    /**
     * The success data pairs what sendInvite returned with the invite message from
     * externalInviteIntentHelper, ready for the SMS navigation in init.
     */
    private val sendInviteResult = sendInviteAction.switchMapLives { contact ->
        contactsRepository.sendInvite(contact).mapResourceData { contacts ->
            Pair(contacts, externalInviteIntentHelper.getInviteMessage())
        }
    }

    /**
     * User details navigation action
     */

    private val getUserWithRelationAndNavigateEvent = MutableLiveData<User>()

    /**
     * Each new user swaps to a fresh relation lookup, so only the latest click's result leads to
     * navigation.
     */
    private val getUserWithRelationAndNavigateResult = getUserWithRelationAndNavigateEvent.switchMapLives { user ->
        userRelationRepository.getUserWithRelation(user)
    }

    init {
        // Every value from the lookup posts a navigation to that user's details.
        _navigation.addSource(this.getUserWithRelationAndNavigateResult) { userWithRelation ->
            _navigation.value = Event(
                CommunityContract.ViewInstructions.NavigateToUserDetails(
                    userWithRelation
                )
            )
        }

        // Load failures from all six sources are merged into one stream, and only failures get
        // through to the handler.
        _error.addSource(merge(
            friendsResult.toCompletable().filterFailure(),
            incomingRequestsResult.toCompletable().filterFailure(),
            suggestionsResult.toCompletable().filterFailure(),
            partnersResult.toCompletable().filterFailure(),
            matchedContactsResult.toCompletable().filterFailure(),
            facebookFriendListResult.toCompletable().filterFailure()
        )) { result ->
            // Load failures only surface when the error limiter lets them through
            if (errorLimiter.shouldEmit(result.error.type)) {
                _error.value = Event(result.error)
            }
        }

        // Invite and relation-action failures reach _error every time, without the limiter;
        // relation results that are not failures are mapped to null and filtered out.
        _error.addSource(merge(
            sendInviteResult.toCompletable().filterFailure(),
            userRelationResult.mapLives { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        resource
                    }
                    else -> null
                }
            }.filterFailure()
        )) { result ->
            _error.value = Event(result.error)
        }

        // Only successful invites navigate. contacts.first() requires a non-empty list from
        // sendInvite and throws on an empty one.
        _navigation.addSource(sendInviteResult.filterSuccess()) { resource ->
            val contacts = resource.data.first
            // The second half holds the text from getInviteMessage.
            val partnerSymbol = resource.data.second

            // Compose the SMS for the first contact
            _navigation.value =
                Event(
                    CommunityContract.ViewInstructions.ShowComposeSms(
                        contacts.first(),
                        partnerSymbol
                    )
                )
        }
    }

    override fun getError(): LiveData<Event<Resource.Error>> {
        return error
    }

    override fun getNavigation(): LiveData<Event<CommunityContract.ViewInstructions>> {
        return navigation
    }

    /**
     * Non-null while a relation action is loading.
     */
    override fun getUserActionLoadingUserId(): LiveData<Long?> {
        return userActionLoadingUserId
    }

    override fun getTotalFriendsCount(): LiveData<Int> {
        return totalFriendsCount
    }

    override fun getFriends(): LiveData<List<UserWithRelation.Friend>> {
        return friends
    }

    override fun getFriendsActiveView(): LiveData<CommunityContract.ViewState.FriendsView> {
        return friendsActiveView
    }

    override fun isShowingIncomingRequests(): LiveData<Boolean> {
        return isShowingIncomingRequests
    }

    override fun getIncomingRequests(): LiveData<List<UserWithRelation>> {
        return incomingRequests
    }

    /**
     * Non-null only while an Unfollow from the incoming-requests section is loading.
     */
    override fun getIncomingRequestRejectLoadingUserId(): LiveData<Long?> {
        return incomingRequestRejectLoadingUserId
    }

    override fun getPartners(): LiveData<List<UserWithRelation>> {
        return partners
    }

    override fun getPartnersActiveView(): LiveData<CommunityContract.ViewState.PartnersView> {
        return partnersActiveView
    }

    override fun getFacebookFriendList(): LiveData<List<UserWithRelation>> {
        return facebookFriendList
    }

    override fun getConnectFacebookActiveView(): LiveData<CommunityContract.ViewState.FacebookConnectView> {
        return connectFacebookActiveView
    }

    override fun getContest(): LiveData<List<UserWithRelation>> {
        return contest
    }

    override fun getContestActiveView(): LiveData<CommunityContract.ViewState.ContestView> {
        return contestActiveView
    }

    override fun getSuggestions(): LiveData<List<UserWithRelation>> {
        return suggestions
    }

    override fun getSuggestionsActiveView(): LiveData<CommunityContract.ViewState.SuggestionsView> {
        return suggestionsActiveView
    }

    override fun getFriendRequestsNumber(): LiveData<Int> {
        return friendRequestsNumber
    }

    /**
     * Non-null only while an Unfollow is loading.
     */
    override fun getSuggestionsDismissLoadingUserId(): LiveData<Long?> {
        return suggestionsDismissLoadingUserId
    }

    override fun getUnrelatedContacts(): LiveData<List<UserContact>> {
        return unrelatedContacts
    }

    override fun getContactsActiveView(): LiveData<CommunityContract.ViewState.ContactsView> {
        return contactsActiveView
    }

    override fun globalSearchClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToGlobalSearch)
    }

    override fun viewAllFriendsClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToFriends)
    }

    override fun friendClicked(friend: UserWithRelation.Friend) {
        // Tapping the signed-in user's own card does nothing.
        if (friend.user.isOurOwnUser) return
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToUserDetails(friend))
    }

    override fun viewAllRequestsClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToRequests)
    }

    override fun incomingRequestClicked(request: UserWithRelation) {
        // The signed-in user's own request card is not navigable.
        if (request.user.isOurOwnUser) return
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToUserDetails(request))
    }

    override fun incomingRequestUserActionClicked(
        action: UserItemRelationButton.Action,
        request: UserWithRelation
    ) {
        // A tap is dropped while any relation action or an Unfollow is still loading, so only one
        // request runs at a time.
        if (getUserActionLoadingUserId().value != null || getIncomingRequestRejectLoadingUserId().value != null) return

        userRelationAction.value = UserActionRequest.IncomingRequests(
            UserRelationActionDelegate.Request(
                action,
                request
            )
        )
    }

    override fun viewAllSuggestionsClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToSuggestions)
    }

    override fun suggestedUserClicked(user: UserWithRelation) {
        navigateToUserDetails(user)
    }

    override fun suggestedUserActionClicked(
        action: UserItemRelationButton.Action,
        user: UserWithRelation
    ) {
        // Same guard as for incoming requests, using the suggestions Unfollow id.
        if (getUserActionLoadingUserId().value != null || getSuggestionsDismissLoadingUserId().value != null) return

        userRelationAction.value =
            UserActionRequest.Suggestions(
                UserRelationActionDelegate.Request(
                    action,
                    user
                )
            )
    }

    override fun suggestionsInviteClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToShareProfile)
    }

    override fun contestClicked(user: User) {
        // Navigation happens later, once getUserWithRelationAndNavigateResult emits the user with
        // its relation.
        getUserWithRelationAndNavigateEvent.value = user
    }

    override fun followContestClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Only the shared loading id guards contest actions.
        if (getUserActionLoadingUserId().value != null) return

        userRelationAction.value =
            UserActionRequest.Contests(
                UserRelationActionDelegate.Request(
                    action,
                    userWithRelation
                )
            )
    }

    override fun viewAllPartnersClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToPartners)
    }

    override fun partnerClicked(userWithRelation: UserWithRelation) {
        _navigation.value =
            Event(CommunityContract.ViewInstructions.NavigateToUserDetails(userWithRelation))
    }

    override fun partnerUserActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // No loading check guards this handler, so a partner action replaces any action in flight
        // and userRelationResult follows the new request.
        userRelationAction.value =
            UserActionRequest.Partners(
                UserRelationActionDelegate.Request(
                    action,
                    userWithRelation
                )
            )
    }

    override fun viewAllContactsClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToContacts)
    }

    override fun contactUserActionClicked(
        action: UserItemRelationButton.Action,
        contactUser: UserContact.Matched
    ) {
        // Dropped while another relation action is loading.
        if (getUserActionLoadingUserId().value != null) return
        userRelationAction.value = UserActionRequest.Contacts(
            UserRelationActionDelegate.Request(
                action,
                contactUser.userWithRelation
            ),
            contactUser
        )
    }

    override fun contactUserClicked(contactUser: UserContact.Matched) {
        navigateToUserDetails(contactUser.userWithRelation)
    }

    override fun contactInviteClicked(userContact: UserContact) {
        // Only the contact part is sent; sendInviteResult then drives the SMS navigation or an
        // error.
        sendInviteAction.value = userContact.contact
    }

    override fun askContactsPermissionClicked() {
        val hasUserConsentedToContactsUpload = preferenceStorage.hasUserConsentedToContactsUpload
        // Consent is asked first; only a user who has consented is sent straight to the system
        // permission request.
        if (hasUserConsentedToContactsUpload) {
            _navigation.value = Event(CommunityContract.ViewInstructions.AskForReadContactPermission)
        } else if (!hasUserConsentedToContactsUpload) {
            _navigation.value = Event(CommunityContract.ViewInstructions.AskForUploadContactsConsent)
        }
    }

    override fun contactsPermissionGranted() {
        val hasUserConsentedToContactsUpload = preferenceStorage.hasUserConsentedToContactsUpload
        // Without upload consent the permission flag is left as it is, so granting the system
        // permission alone never loads contacts.
        if (!hasUserConsentedToContactsUpload) return
        // Writing true starts the contacts lookup through matchedContactsAction; false leaves any
        // earlier result in place.
        _hasContactsPermission.value = permissionVerifier.hasReadContactsPermission()
    }

    override fun contactsPermissionDenied() {

    }

    override fun uploadContactsConsentGranted() {
        // Consent is stored before the permission request, so contactsPermissionGranted accepts
        // the grant that follows.
        preferenceStorage.hasUserConsentedToContactsUpload = true
        _navigation.value = Event(CommunityContract.ViewInstructions.AskForReadContactPermission)
        analyticsHelper.logAnalyticsEvents("Contact_permission_and_consent", throwableStackTrace)
    }

    override fun uploadContactsConsentDenied() {

    }

    override fun facebookConnectClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.ShowFacebookLoginConnect)
    }

    override fun onFacebookSignInCancel() {

    }

    override fun onFacebookSignInSuccess(loginResult: LoginResult) {
        // The Facebook token is turned into a Firebase credential, used only when no Facebook
        // provider is linked yet.
        val accessToken = loginResult.accessToken
        val facebookCredential = FacebookAuthProvider.getCredential(accessToken.token)
        // Requires a signed-in Firebase user; the non-null assertion throws otherwise.
        val firebaseUser = firebaseAuth.currentUser!!

        // Check whether a Facebook account is already linked to the current firebaseUser
        val providerIds: List<String> = firebaseUser.providerData.map { it.providerId }
        val fbUserIds: List<String> = firebaseUser.providerData.map { it.uid }
        // "facebook.com" is the provider id Firebase uses for Facebook sign-in, so this asks
        // whether any Facebook account is linked already.
        if (providerIds.contains("facebook.com")) {
            // Only the already-linked Facebook account is accepted; setting the token starts the
            // friend lookup.
            if(fbUserIds.contains(loginResult.accessToken.userId)){
                analyticsHelper.logAnalyticsEvents("Connect_facebook", Throwable())
                _isFacebookLoggedIn.value = loginResult.accessToken
            }else{
                _navigation.value =
                        Event(CommunityContract.ViewInstructions.ShowLoggedInFacebookUserDifferentThanLinkedPopUp)
                // A different Facebook account is logged out after the popup, so its token is not
                // kept.
                loginManager.logOut()
            }

        } else {
            // Links Facebook to the current user; the outcome arrives later on the task's
            // listener.
            firebaseUser.linkWithCredential(facebookCredential)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        analyticsHelper.logAnalyticsEvents("Connect_facebook", Throwable())
                        val user = task.result?.user
                        // The reloaded user is not read here.
                        user?.reload()
                        _isFacebookLoggedIn.value = loginResult.accessToken
                    } else {
                        // A Facebook account linked to another user gets its own popup; any other
                        // failure posts its message as a generic error.
                        if (task.exception is FirebaseAuthUserCollisionException) {
                            _navigation.value = Event(
                                CommunityContract.ViewInstructions.ShowFacebookUserAlreadyLinkedToAnotherRentetorAccountPopUp
                            )
                        } else {
                            _error.value =
                                Event(Resource.Error(task.exception!!.message.toString()))
                        }
                        // Every failed link ends in logout, so no unlinked Facebook session
                        // remains.
                        loginManager.logOut()
                    }
                }
        }
    }

    override fun onFacebookSignInError(error: String) {
        // The message is posted straight to _error, without the limiter.
        _error.value = Event(Resource.Error(error))
    }


    override fun syncExternalPermissions() {
        // Re-reads the read-contacts permission first, so a grant made outside the app loads
        // contacts.
        contactsPermissionGranted()

        val facebookToken = AccessToken.getCurrentAccessToken()

        // With no stored Facebook token nothing changes, and the Facebook view keeps its current
        // state.
        if (facebookToken != null) {
            // Only reached with a stored token; the non-null assertion requires a signed-in
            // Firebase user.
            val firebaseUser = firebaseAuth.currentUser!!
            // Only keep the token if it belongs to the Facebook account linked to the firebaseUser
            val providerIds: List<String> = firebaseUser.providerData.map { it.providerId }
            val fbUserIds: List<String> = firebaseUser.providerData.map { it.uid }
            if (providerIds.contains("facebook.com")) {
                // A stored token for any other Facebook account is ignored and leaves
                // _isFacebookLoggedIn unchanged.
                if (fbUserIds.contains(facebookToken.userId)) {

                    _isFacebookLoggedIn.value = facebookToken
                }
            }

        }

    }

    override fun facebookUserActionClicked(
        action: UserItemRelationButton.Action,
        facebookUser: UserWithRelation
    ) {
        // Dropped while another relation action is loading.
        if (getUserActionLoadingUserId().value != null) return
        userRelationAction.value =
            UserActionRequest.FacebookFriends(
                UserRelationActionDelegate.Request(
                    action,
                    facebookUser
                )
            )
    }

    override fun facebookUserClicked(facebookUser: UserWithRelation) {
        navigateToUserDetails(facebookUser)
    }

    override fun facebookInviteClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToShareProfile)
    }

    override fun viewAllFacebookClicked() {
        _navigation.value = Event(CommunityContract.ViewInstructions.NavigateToFacebookFriends)
    }

    /**
     * Shared by the suggestion, contact and Facebook click handlers, none of which check for the
     * user's own card.
     */
    private fun navigateToUserDetails(userWithRelation: UserWithRelation) {
        _navigation.value =
            Event(CommunityContract.ViewInstructions.NavigateToUserDetails(userWithRelation))
    }


    /**
     * Holds the same fifteen dependencies as the view model and forwards them in the same order.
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
         * create never looks at modelClass: it always builds a CommunityViewModel and casts it to
         * T, so a caller asking for another class gets a cast failure instead.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CommunityViewModel(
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
