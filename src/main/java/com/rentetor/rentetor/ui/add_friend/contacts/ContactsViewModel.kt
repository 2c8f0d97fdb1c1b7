/*
 * Backs a contacts screen: it loads the user's contacts once read permission is granted, filters
 * them by the search text on a background executor, and splits the result into contacts who are
 * already users and those who are not. Unmatched contacts can be toggled into a set of lookup URIs
 * and then invited, which saves them through the repository, builds an invite link and emits a
 * compose-SMS instruction. Failures from loading, relation actions and invites are merged into one
 * error stream, and a permission-denied failure also asks for the permission again.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.combineLatestTogether
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ContactsRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.Contact
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.domain.usecase.GetMatchedContactsUseCase
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.filterSuccess
import com.rentetor.rentetor.extensions.mapResourceData
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.extensions.switchMapResourceSuccess
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.network.ApiErrorType
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.add_friend.contacts.ContactsContract.ViewInstructions.AskForReadContactPermission
import com.rentetor.rentetor.ui.add_friend.contacts.ContactsContract.ViewInstructions.AskForUploadContactsConsent
import com.rentetor.rentetor.ui.add_friend.contacts.ContactsContract.ViewInstructions.NavigateBack
import com.rentetor.rentetor.ui.add_friend.contacts.ContactsContract.ViewInstructions.NavigateToGlobalSearch
import com.rentetor.rentetor.ui.add_friend.contacts.ContactsContract.ViewInstructions.NavigateToUserDetails
import com.rentetor.rentetor.ui.add_friend.contacts.ContactsContract.ViewInstructions.ShowComposeSms
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper

class ContactsViewModel(
	private val preferenceStorage: PreferenceStorage,
	private val analyticsHelper: AnalyticsHelper,
	private val externalInviteIntentHelper: ExternalInviteIntentHelper,
	getMatchedContactsUseCase: GetMatchedContactsUseCase,
	contactsRepository: ContactsRepository,
	userRelationActionDelegate: UserRelationActionDelegate,
	appExecutors: AppExecutors,
) : ViewModel(), ContactsContract.ViewModel {

	private val getContactsAction = MutableLiveData<Unit>()
	private val _searchQueryString = MutableLiveData<String?>(null)
	/**
	 * A null query maps to "", and every string contains "", so an empty search keeps the whole
	 * list.
	 */
	private val _normalizedSearchQuery = _searchQueryString.mapLives {
		it?.normalizeToAscii() ?: ""
	}

	/**
	 * Each write to getContactsAction runs the use case again, and switchMap stops listening to
	 * the previous run.
	 */
	private val matchedContactsResult = getContactsAction.switchMapLives {
		getMatchedContactsUseCase.run(ordering = GetMatchedContactsUseCase.Ordering.MATCHED_FIRST)
	}

	// Filters the loaded contacts by the normalized search query on the disk executor
	private val matchedContactsData =
		matchedContactsResult.mapNotNull { it.data }.combineLatestTogether(
			_normalizedSearchQuery
		).switchMapLives { (list, searchQuery) ->
			MutableLiveData<List<UserContact>>().apply {
				// The filtering runs on the disk executor, so the result is delivered with
				// postValue. Each new list or query creates a fresh LiveData, and switchMap only
				// follows the newest one.
				appExecutors.diskIO().execute {
					// Matched entries are searched by username and unmatched ones by contact name,
					// both normalized and compared ignoring case, so the query "ann" keeps "Anna".
					val normalizedList = list.asSequence().filter {
						when (it) {
							is UserContact.Matched -> it.userWithRelation.user.username
							else -> it.contact.name
						}.normalizeToAscii().contains(searchQuery, ignoreCase = true)
					}.toList()
					postValue(normalizedList)
				}
			}
		}.startWith(emptyList())

	/**
	 * distinctBy keeps the first entry for each user id, so a user reached through two contacts is
	 * listed once.
	 */
	private val matchedContacts = matchedContactsData.mapLives { list ->
		list.asSequence().mapNotNull { it as? UserContact.Matched }.distinctBy { it.userWithRelation.user.id }.toList()
	}

	private val contactsExcludingMatched = matchedContactsData.mapLives { list ->
		list.asSequence().mapNotNull { it as? UserContact.Unmatched }.toList()
	}

	private val _selectedContactsLookUpUris = MutableLiveData<Set<String>>(emptySet())

	/**
	 * The invite button shows as soon as at least one lookup URI is selected.
	 */
	override val isInviteButtonVisible =
		selectedContactsLookUpUris.mapLives { it.isNotEmpty() }

	override val searchQueryString = _searchQueryString as LiveData<String?>

	override val selectedContactsLookUpUris: LiveData<Set<String>>
		get() = _selectedContactsLookUpUris

	override val contactsOnRentetor = matchedContacts.distinctUntilChangedLives()

	override val contacts = contactsExcludingMatched.distinctUntilChangedLives()

	override val isSearching = _searchQueryString.mapLives { !it.isNullOrEmpty() }

	/**
	 * This is true only when no search is active and the unmatched list is empty.
	 */
	override val isNotSearchingAndEmpty = combineLatest(
		isSearching, contacts.mapLives { it.isEmpty() }) { searching, contactsIsEmpty ->
		!searching && contactsIsEmpty
	}

	override val isShowingRequestPermission: LiveData<Boolean> =
		MutableLiveData(preferenceStorage.hasUserConsentedToContactsUpload)

	private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()

	private val userRelationResult = userRelationAction.switchMapLives {
		userRelationActionDelegate.run(it)
	}

	/**
	 * This holds the id of the user whose relation request is loading, and null once it finishes.
	 * userActionClicked reads it to block overlapping requests.
	 */
	override val userActionLoadingUserId = userRelationResult.mapLives { (request, result) ->
		if (result is Resource.Loading) {
			request.userWithRelation.user.id
		} else {
			null
		}
	}

	private val sendInviteAction = MutableLiveData<List<Contact>>()

	/**
	 * The contacts are first recorded as invited. Only on success is an invite link generated, and
	 * the saved result is paired with the link so both reach ShowComposeSms.
	 */
	private val sendInviteResult = sendInviteAction.switchMapLives { contactsToSendInvitesTo ->
		contactsRepository.saveContactLookupAsInvitedToRentetor(contactsToSendInvitesTo)
			.switchMapResourceSuccess { contactsResult ->
				externalInviteIntentHelper.generateInviteLink()
					.mapResourceData { contactsResult to it }
			}
	}

	private val _navigation =
		MediatorLiveData<Event<ContactsContract.ViewInstructions>>().apply {
			addSource(sendInviteResult.filterSuccess()) { success ->
				value = Event(ShowComposeSms(success.data.first, success.data.second))
			}

			// The first navigation event depends on stored consent: with consent the screen asks
			// for read permission, and without it the screen asks for consent first.
			when (preferenceStorage.hasUserConsentedToContactsUpload) {
				true -> value = Event(AskForReadContactPermission)
				false -> value = Event(AskForUploadContactsConsent)
			}
		}

	/**
	 * Failures from all three pipelines arrive through one merged source.
	 */
	private val _error = MediatorLiveData<Event<Resource.Error>>().apply {
		addSource(
			merge(
				matchedContactsResult.toCompletable().filterFailure(),
				userRelationResult.mapLives { it.result }.filterFailure(),
				sendInviteResult.toCompletable().filterFailure()
			)
		) { failure ->
			if (failure.error.type == ApiErrorType.READ_CONTACTS_PERMISSION_DENIED)
				// The permission prompt is emitted before the error event, so both instructions
				// reach their observers.
				_navigation.value = Event(AskForReadContactPermission)
			value = Event(failure.error)
		}
	}

	override val error: LiveData<Event<Resource.Error>>
		get() = _error

	override val navigation: LiveData<Event<ContactsContract.ViewInstructions>>
		get() = _navigation

	override fun onUserClicked(matchedContact: UserContact.Matched) {
		_navigation.value = Event(NavigateToUserDetails(matchedContact.userWithRelation))
	}

	override fun userActionClicked(action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) {
		// Nothing is sent while another relation request is loading, or when the user is the
		// signed-in user.
		if (userActionLoadingUserId.value == null && !userWithRelation.user.isOurOwnUser) {
			userRelationAction.value = UserRelationActionDelegate.Request(action, userWithRelation)
		}
	}

	override fun onContactClicked(contact: UserContact.Unmatched) {
		with(contact.contact.lookupUri) {
			// The set starts empty and is only ever replaced by other sets. Clicking toggles
			// membership: with {a}, clicking a gives {} and clicking b gives {a, b}.
			val key = _selectedContactsLookUpUris.value!!
			if (key.contains(this)) {
				_selectedContactsLookUpUris.value = key - this
			} else {
				_selectedContactsLookUpUris.value = key + this
			}
		}
	}

	override fun sendInvitesClicked() {
		// Only selected contacts that are still in the current filtered unmatched list are
		// invited. If {a, b} is selected and the search hides b, only a is sent.
		val contactsToSend = selectedContactsLookUpUris.value ?: return
		val unmatchedContacts = contacts.value ?: return
		sendInviteAction.value =
			unmatchedContacts.map { it.contact }.filter { contactsToSend.contains(it.lookupUri) }
	}

	override fun searchClicked() {
		_navigation.value = Event(NavigateToGlobalSearch)
	}

	override fun onConnectToContactsClicked() {
		when (preferenceStorage.hasUserConsentedToContactsUpload) {
			true -> _navigation.value = Event(AskForReadContactPermission)
			false -> _navigation.value = Event(AskForUploadContactsConsent)
		}
	}

	override fun readContactsPermissionGranted() {
		// Loading starts only here, after the view reports that the permission was granted.
		getContactsAction.value = Unit
	}

	override fun readContactsPermissionDenied() {

	}

	override fun uploadContactsConsentGranted() {
		// Consent is saved before the permission prompt, so later calls to
		// onConnectToContactsClicked go straight to the permission request.
		preferenceStorage.hasUserConsentedToContactsUpload = true
		_navigation.value = Event(AskForReadContactPermission)
		analyticsHelper.logAnalyticsEvents("Contact_permission_and_consent", Throwable())
	}

	override fun uploadContactsConsentDenied() {

	}

	override fun searchChanged(query: String) {
		// The raw text is stored here. Normalization for filtering happens in
		// _normalizedSearchQuery, and isSearching treats an empty string as no search.
		_searchQueryString.value = query
	}

	override fun backClicked() {
		// Like the other navigation methods, this wraps the instruction in an Event so observers
		// handle it as a single occurrence.
		_navigation.value = Event(NavigateBack)
	}
}
