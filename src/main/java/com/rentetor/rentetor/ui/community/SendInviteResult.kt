/*
 * Invites one contact in two chained steps. The contact is saved through the repository as invited
 * to Rentetor, and that save's LiveData is switched into SendInviteLinkResult to produce a
 * Resource pairing the contact list with the invite link.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ContactsRepository
import com.rentetor.rentetor.domain.model.Contact
import com.rentetor.rentetor.extensions.switchMapResourceSuccess
import kotlin.Pair
import kotlin.collections.listOf

internal class SendInviteResult(
    val model: CommunityViewModel,
    private val contactsRepository: ContactsRepository
) : (Contact) -> LiveData<Resource<Pair<List<Contact>, String>>> {
    /**
     * The contact is wrapped in a one-element list because the repository call takes a list. The
     * same list is what finally gets paired with the link.
     */
    override fun invoke(contact: Contact): LiveData<Resource<Pair<List<Contact>, String>>> =
        contactsRepository.saveContactLookupAsInvitedToRentetor(listOf(contact))
            .switchMapResourceSuccess(SendInviteLinkResult(this))
}
