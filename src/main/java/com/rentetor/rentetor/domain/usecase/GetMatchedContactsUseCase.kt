/*
 * Builds the contact list shown to the user by joining address-book contacts (optionally narrowed
 * by a search query), the lookups of contacts already invited, the matched users and the current
 * user relations into one list of matched and unmatched entries wrapped in a Resource. run exposes
 * the result as LiveData and computes it on the disk IO executor, while runFlow does the same work
 * as a Flow on Dispatchers.IO. Both mark invited contacts, pair each contact with the first
 * matched user sharing one of its numbers, drop repeated users, filter matched entries by
 * relation, optionally put matched entries first, and derive the combined state with Loading over
 * Failure over Success.
 */
package com.rentetor.rentetor.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.combineLatestTogether
import com.snakydesign.livedataextensions.startWith
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.ContactsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.FriendshipRelation
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.extensions.with
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class GetMatchedContactsUseCase(
    private val contactsRepository: ContactsRepository,
    private val preferenceStorage: PreferenceStorage,
    private val userRelationRepository: UserRelationRepository,
    private val appExecutors: AppExecutors,
) {
    /**
     * ALPHABETICAL keeps the order in which the contacts source delivered the list, and
     * MATCHED_FIRST moves every matched entry ahead of the unmatched ones.
     */
    enum class Ordering { ALPHABETICAL, MATCHED_FIRST }

    /**
     * A null searchQuery is passed unchanged to the repository, and a null filteredUserRelations
     * keeps every matched entry; the returned LiveData recomputes whenever any of the three
     * combined sources emits.
     */
    fun run(
        searchQuery: String? = null,
        filteredUserRelations: Set<FriendshipRelation>? = null,
        ordering: Ordering = Ordering.ALPHABETICAL,
    ): LiveData<Resource<List<UserContact>>> {
        val alreadyInvitedLookups = preferenceStorage.getObservableContactLookupsAlreadyInvitedToRentetor()
            .startWith(emptySet()) // start with an empty set so combineLatest doesn't wait for the first stored value
        val contactsSearchResult = combineLatest(
            contactsRepository.loadAllContacts(searchQuery),
            alreadyInvitedLookups
        ) { contacts, lookups ->
            val list = contacts.data?.map {
                // Only contacts whose lookupUri is in the invited set are flagged; the rest pass
                // through as they are.
                if (lookups.contains(it.lookupUri))
                    it.copy(alreadyInvitedToRentetor = true) // new instance is created only if necessary
                else
                    it
            }
            // Keeps the repository's state and swaps in the flagged list; the Success branch
            // expects a Success to always carry data.
            when (contacts) {
                is Resource.Loading -> Resource.Loading(list)
                is Resource.Success -> Resource.Success(list!!)
                is Resource.Failure -> Resource.Failure(list, contacts.error)
            }
        }
        // The triple is emitted once all three sources have a value, and switchMapLives swaps to a
        // fresh result LiveData on each emission, so a result posted for an older triple is no
        // longer observed.
        val resultLiveData = combineLatestTogether(
            contactsRepository.getMatchedContacts(),
            contactsSearchResult,
            userRelationRepository.getUserRelations()
        ).switchMapLives { (matchedContacts, contacts, userRelations) ->
            val result = MutableLiveData<Resource<List<UserContact>>>()
            // Runs off the main thread, which is why the result is delivered with postValue.
            appExecutors.diskIO().execute {
                var list = contacts.data?.let {
                    val searchResultWithUniqueMatches = mutableListOf<UserContact>()
                    for (contact in it) {
                        // Picks the first matched entry whose matchedNumber appears among the
                        // contact's numbers; if the matched data is still null, every contact
                        // becomes Unmatched.
                        val match =
                            matchedContacts.data?.find { matched -> contact.numbers.contains(matched.matchedNumber) }
                        if (match != null) {
                            // Only the first contact found for a given user id is kept; later
                            // contacts of that user are skipped entirely, not added as Unmatched.
                            if (searchResultWithUniqueMatches.any { matchedContact -> matchedContact is UserContact.Matched && matchedContact.userWithRelation.user.id == match.user.id }) continue // prevent same users matched with more contacts (i.e. both home and work number present in Rentetor database)
                            searchResultWithUniqueMatches +=
                                UserContact.Matched(contact, match.user.with(userRelations), match.matchedNumber)
                        } else
                            searchResultWithUniqueMatches += UserContact.Unmatched(contact)
                    }
                    // Unmatched entries always survive, and a matched entry survives only if its
                    // relation, mapped through FriendshipRelation.from, is in the set; an empty
                    // set removes every matched entry.
                    searchResultWithUniqueMatches.filter { userContact ->
                        when (userContact) {
                            is UserContact.Unmatched -> true
                            is UserContact.Matched -> filteredUserRelations?.contains(
                                FriendshipRelation.from(userContact.userWithRelation.relation)
                            ) ?: true
                        }
                    }
                }
                list = when (ordering) {
                    Ordering.ALPHABETICAL -> list
                    // Booleans sort with true above false, and the sort is stable, so [Unmatched
                    // a, Matched b, Unmatched c, Matched d] becomes [b, d, a, c].
                    Ordering.MATCHED_FIRST -> list?.sortedByDescending { it is UserContact.Matched }
                }
                // The matched-contacts error takes precedence when both sources failed.
                val error = (matchedContacts as? Resource.Failure)?.error
                    ?: (contacts as? Resource.Failure)?.error
                result.postValue(
                    when {
                        // Loading wins, so a failure on one source is reported as Loading while
                        // the other is still loading.
                        matchedContacts is Resource.Loading || contacts is Resource.Loading -> Resource.Loading(list)
                        matchedContacts is Resource.Failure || contacts is Resource.Failure -> Resource.Failure(
                            list,
                            error!!
                        )
                        matchedContacts is Resource.Success && contacts is Resource.Success -> Resource.Success(list!!)
                        else -> throw IllegalStateException()
                    }
                )
            }
            result
        }
        return resultLiveData
    }


    /**
     * Same pipeline as run, but contacts are read once through a suspending call, so the search
     * result is not reloaded afterwards, and the invited lookups have no starting value, so
     * nothing is emitted until that flow emits.
     */
    fun runFlow(
        searchQuery: String? = null,
        filteredUserRelations: Set<FriendshipRelation>? = null,
        ordering: Ordering = Ordering.ALPHABETICAL,
    ): Flow<Resource<List<UserContact>>> {
        val contactsSearchResultFlow = flow {
            // A single emission of the suspending load, converted to a Resource.
            emit(contactsRepository.loadAllContactsSus(searchQuery).toResource())
        }
        val contactsSearchResultData = combine(
            preferenceStorage.getObservableContactLookupsAlreadyInvitedToRentetorFlow(),
            contactsSearchResultFlow
        ) { lookups, contacts ->
            val list = contacts.data?.map {
                if (lookups.contains(it.lookupUri))
                    it.copy(alreadyInvitedToRentetor = true) // new instance is created only if necessary
                else
                    it
            }
            when (contacts) {
                is Resource.Loading -> Resource.Loading(list)
                is Resource.Success -> Resource.Success(list!!)
                is Resource.Failure -> Resource.Failure(list, contacts.error)
            }
        }
        // combine waits until each of the three flows has emitted once and then re-emits on every
        // later change.
        return combine(
            contactsRepository.getMatchedContactsFlow(),
            contactsSearchResultData,
            userRelationRepository.getUserRelationsFlow()
        ) { matchedContacts, contacts, userRelations ->
            Triple(matchedContacts, contacts, userRelations)
        }.transformLatest { (matchedContacts, contacts, userRelations) ->
            withContext(Dispatchers.IO) {
                var list = contacts.data?.let {
                    val searchResultWithUniqueMatches = mutableListOf<UserContact>()
                    for (contact in it) {
                        val match =
                            matchedContacts.data?.find { matched -> contact.numbers.contains(matched.matchedNumber) }
                        if (match != null) {
                            // As in run, later contacts of an already matched user are skipped,
                            // not kept as Unmatched.
                            if (searchResultWithUniqueMatches.any { matchedContact -> matchedContact is UserContact.Matched && matchedContact.userWithRelation.user.id == match.user.id }) continue // prevent same users matched with more contacts (i.e. both home and work number present in Rentetor database)
                            searchResultWithUniqueMatches +=
                                UserContact.Matched(contact, match.user.with(userRelations), match.matchedNumber)
                        } else
                            searchResultWithUniqueMatches += UserContact.Unmatched(contact)
                    }
                    // A null filter keeps all matched entries, and an empty filter keeps none.
                    searchResultWithUniqueMatches.filter { userContact ->
                        when (userContact) {
                            is UserContact.Unmatched -> true
                            is UserContact.Matched -> filteredUserRelations?.contains(
                                FriendshipRelation.from(userContact.userWithRelation.relation)
                            ) ?: true
                        }
                    }
                }
                // Stable sort, so entries within the matched group and within the unmatched group
                // keep their relative order.
                list = when (ordering) {
                    Ordering.ALPHABETICAL -> list
                    Ordering.MATCHED_FIRST -> list?.sortedByDescending { it is UserContact.Matched }
                }
                val error = (matchedContacts as? Resource.Failure)?.error
                    ?: (contacts as? Resource.Failure)?.error
                emit(
                    when {
                        // The state is chosen in the same precedence as run: Loading, then Failure
                        // carrying the matched-contacts error first, then Success.
                        matchedContacts is Resource.Loading || contacts is Resource.Loading -> Resource.Loading(list)
                        matchedContacts is Resource.Failure || contacts is Resource.Failure -> Resource.Failure(
                            list,
                            error!!
                        )
                        matchedContacts is Resource.Success && contacts is Resource.Success -> Resource.Success(list!!)
                        else -> throw IllegalStateException()
                    }
                )
            }
        }
    }
}
