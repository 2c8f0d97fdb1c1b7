/*
 * ViewModel for the friend-requests screen: it loads incoming and outgoing requests, runs relation
 * actions on listed users, and derives content, loading, error and navigation state for the view.
 * Setting loadFriendRequestsAction starts both repository loads. Clicks on reject or cancel first
 * open a confirmation dialog, and only the confirmed request reaches userRelationAction. Other
 * actions go straight through. Delegate responses drive two per-button loading-id streams, and
 * successful accepts and rejects update a local list of users that is merged with the loaded
 * incoming requests. Failures from every stream are funnelled into the single error stream.
 */
package com.rentetor.rentetor.ui.friends_overview.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.doOnNext
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.FriendRequestStatus
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.friends_overview.requests.RequestsContract.ContentState
import com.rentetor.rentetor.utils.TemporaryUserBackedList

class RequestsViewModel(
	private val friendRequestsRepository: FriendRequestsRepository,
	private val userRelationActionDelegate: UserRelationActionDelegate,
	private val userRelationRepository: UserRelationRepository
) : ViewModel(), RequestsContract.ViewModel {

	/**
	 * Starts holding Unit, so both lists load as soon as they are observed, and each later Unit
	 * triggers a reload.
	 */
	private val loadFriendRequestsAction = MutableLiveData(Unit)

	/**
	 * switchMapLives drops the previous repository LiveData on every reload, so only the newest
	 * load emits.
	 */
	private val incomingRequestsResult =
		loadFriendRequestsAction.switchMapLives { friendRequestsRepository.loadIncomingRequests(null) }

	private val outgoingRequestsResult =
		loadFriendRequestsAction.switchMapLives { friendRequestsRepository.loadOutgoingRequests(null) }

	private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
	/**
	 * A new request replaces the stream of the previous one, and each Response pairs the original
	 * request with its current Resource. The doOnNext lambda only runs once an action has been
	 * set, after construction, so the later-declared _tempIncomingRequests is initialised by then.
	 */
	private val userRelationResult = userRelationAction.switchMapLives {
		userRelationActionDelegate.run(it)
	}.doOnNext { (request, result) ->
		if (result is Resource.Success) {
			// Acts only on Success. Accept keeps the user in the local list so they stay visible,
			// and a rejection removes every entry with that user id.
			when (request.action) {
				UserItemRelationButton.Action.Accept -> {
					_tempIncomingRequests.value = _tempIncomingRequests.value?.plus(request.userWithRelation.user)
				}
				UserItemRelationButton.Action.RejectIncomingRequest -> {
					// The list starts as emptyList() and is only ever given non-null lists.
					_tempIncomingRequests.value = _tempIncomingRequests.value!!
						.toMutableList()
						.apply { removeAll { it.id == request.userWithRelation.user.id } }
				}
				else -> Unit
			}
		}
	}

	/**
	 * Loading id for the primary button. Reject and cancel responses are left out here because
	 * they belong to the secondary stream. Example: Accept for user 7 yields 7 while Loading, then
	 * null on Success or Error.
	 */
	override val userActionLoadingUserId = MediatorLiveData<UserRelationActionDelegate.Response>().apply {
		addSource(userRelationResult) { response ->
			when (response.request.action) {
				is UserItemRelationButton.Action.RejectIncomingRequest -> Unit
				is UserItemRelationButton.Action.CancelOutgoingRequest -> Unit
				else -> value = response
			}
		}
	}.mapLives { (request, result) ->
		if (result is Resource.Loading) request.userWithRelation.user.id
		else null
	}

	/**
	 * Covers exactly the two actions that the primary stream excludes.
	 */
	override val secondaryUserActionLoadingUserId = MediatorLiveData<UserRelationActionDelegate.Response>().apply {
		addSource(userRelationResult) { response ->
			when (response.request.action) {
				is UserItemRelationButton.Action.RejectIncomingRequest -> value = response
				is UserItemRelationButton.Action.CancelOutgoingRequest -> value = response
				else -> Unit
			}
		}
	}.mapLives { (request, result) ->
		if (result is Resource.Loading) request.userWithRelation.user.id
		else null
	}

	override val incomingRequestsNumber = friendRequestsRepository.getIncomingRequestsCount()

	private val _error = MediatorLiveData<Event<Resource.Error>>()
	override val error: LiveData<Event<Resource.Error>> = _error

	private val _navigation = MediatorLiveData<Event<RequestsContract.ViewInstruction>>()
	override val navigation: LiveData<Event<RequestsContract.ViewInstruction>> = _navigation

	private val relations = userRelationRepository.getUserRelations()

	// Users whose incoming request was accepted locally
	private val _tempIncomingRequests = MutableLiveData<List<User>>(emptyList())

	/**
	 * Recomputed whenever relations change, so locally kept users show their current relation.
	 */
	private val tempIncomingRequests = combineLatest(_tempIncomingRequests, relations) { allRequests, relations ->
		allRequests.map { user ->
			user.with(relations)
		}
	}

	/**
	 * Merges the locally kept users with the loaded incoming result, matching items by user id.
	 */
	private val combinedIncomingRequests = TemporaryUserBackedList(tempIncomingRequests, incomingRequestsResult) { item ->
		item.user.id
	}.asLiveData()

	/**
	 * mapNotNull skips results without data, so the list keeps its last value instead of being
	 * cleared.
	 */
	override val incomingRequests = mapNotNull(combinedIncomingRequests) { it.data }

	override val outgoingRequests: LiveData<List<UserWithRelation>> = mapNotNull(outgoingRequestsResult) { it.data }

	private val isLoadingIncomingFriendsRequests = incomingRequestsResult.mapLives { it is Resource.Loading }

	/**
	 * A non-empty list counts as PRESENT even while reloading, so a refresh keeps items on screen.
	 * The three branches cover every case.
	 */
	private val incomingContentState = combineLatest(incomingRequests, isLoadingIncomingFriendsRequests) { list, isLoading ->
		when {
			list.isNotEmpty() -> ContentState.PRESENT
			list.isEmpty() && isLoading -> ContentState.LOADING
			list.isEmpty() && !isLoading -> ContentState.EMPTY
			else -> throw IllegalStateException()
		}
	}

	private val isLoadingOutgoingFriendsRequests = outgoingRequestsResult.mapLives { it is Resource.Loading }

	private val outgoingContentState = combineLatest(outgoingRequests, isLoadingOutgoingFriendsRequests) { list, isLoading ->
		when {
			list.isNotEmpty() -> ContentState.PRESENT
			list.isEmpty() && isLoading -> ContentState.LOADING
			list.isEmpty() && !isLoading -> ContentState.EMPTY
			else -> throw IllegalStateException()
		}
	}

	/**
	 * PRESENT wins if either side has items, and LOADING beats EMPTY. Example: incoming EMPTY and
	 * outgoing LOADING gives LOADING.
	 */
	override val contentState = combineLatest(incomingContentState, outgoingContentState) { incomingContentState, outgoingContentState ->
		when {
			incomingContentState == ContentState.PRESENT || outgoingContentState == ContentState.PRESENT -> ContentState.PRESENT
			incomingContentState == ContentState.LOADING || outgoingContentState == ContentState.LOADING -> ContentState.LOADING
			incomingContentState == ContentState.EMPTY || outgoingContentState == ContentState.EMPTY -> ContentState.EMPTY
			else -> throw IllegalStateException()
		}
	}

	/**
	 * True while either load is in flight.
	 */
	override val isLoadingFriendsRequests = combineLatest(isLoadingIncomingFriendsRequests, isLoadingOutgoingFriendsRequests) { friendsLoading, gettingLessFriendsLoading ->
		friendsLoading || gettingLessFriendsLoading
	}

	private val _selectedFriendsType = MutableLiveData(FriendRequestStatus.INCOMING)
	override val selectedFriendsType: LiveData<FriendRequestStatus> = _selectedFriendsType

	init {
		// Failures from both loads and from relation actions are merged, and each is wrapped in an
		// Event so the view handles it once.
		_error.addSource(filterFailure(merge(
			incomingRequestsResult.toCompletable(),
			outgoingRequestsResult.toCompletable(),
			userRelationResult.mapLives { it.result }.toCompletable()
		))) { failure ->
			_error.value = Event(failure.error)
		}
	}

	override fun backClicked() {
		_navigation.value = Event(RequestsContract.ViewInstruction.NavigateBack)
	}

	override fun friendRequestClicked(user: UserWithRelation) {
		_navigation.value = Event(RequestsContract.ViewInstruction.NavigateToUserDetails(user))
	}

	/**
	 * Clicks are ignored while any action is loading, or when the user is our own. Reject and
	 * cancel only open a confirmation dialog, while the remaining actions run immediately.
	 */
	override fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
		when {
			userActionLoadingUserId.value != null -> return
			secondaryUserActionLoadingUserId.value != null -> return
			userWithRelation.user.isOurOwnUser -> return
			action is UserItemRelationButton.Action.RejectIncomingRequest -> {
				_navigation.value = Event(RequestsContract.ViewInstruction.ShowRejectFriendConfirmationDialog(userWithRelation))
			}
			action is UserItemRelationButton.Action.CancelOutgoingRequest -> {
				_navigation.value = Event(RequestsContract.ViewInstruction.ShowCancelFriendConfirmationDialog(userWithRelation))
			}
			else -> userRelationAction.value = UserRelationActionDelegate.Request(action, userWithRelation)
		}
	}

	/**
	 * Runs after the dialog is confirmed, so it skips the guards in userActionClicked.
	 */
	override fun rejectFriendRequestConfirmed(userWithRelation: UserWithRelation) {
		userRelationAction.value = UserRelationActionDelegate.Request(UserItemRelationButton.Action.RejectIncomingRequest, userWithRelation)
	}

	override fun cancelFriendRequestConfirmed(userWithRelation: UserWithRelation) {
		userRelationAction.value = UserRelationActionDelegate.Request(UserItemRelationButton.Action.CancelOutgoingRequest, userWithRelation)
	}

	/**
	 * Re-emitting Unit restarts both loads through their switch maps.
	 */
	override fun refreshRequestsSwiped() {
		loadFriendRequestsAction.value = Unit
	}

	override fun showRequests(type: FriendRequestStatus) {
		_selectedFriendsType.value = type
	}

	override fun searchClicked() {
		_navigation.value = Event(RequestsContract.ViewInstruction.NavigateToGlobalSearch)
	}
}
