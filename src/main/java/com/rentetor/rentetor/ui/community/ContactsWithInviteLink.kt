/*
 * Pairs the contact list captured at construction with whatever invite link string it is later
 * invoked with.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.Contact
import kotlin.Pair

internal class ContactsWithInviteLink(
    private val contactsResult: List<Contact>
) : (String) -> Pair<List<Contact>, String> {
    override fun invoke(it: String): Pair<List<Contact>, String> = Pair(contactsResult, it)
}
