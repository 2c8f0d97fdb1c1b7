/*
 * Gets an invite link from the view model's externalInviteIntentHelper and passes
 * ContactsWithInviteLink to mapResourceData. That combines the given contacts with the link into
 * one pair.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Contact
import com.rentetor.rentetor.extensions.mapResourceData
import kotlin.Pair

internal class SendInviteLinkResult(
    private val sendInviteResult: SendInviteResult
) : (List<Contact>) -> LiveData<Resource<Pair<List<Contact>, String>>> {
    /**
     * The helper is reached through the SendInviteResult passed in at construction, whose model
     * field is public.
     */
    override fun invoke(contactsResult: List<Contact>): LiveData<Resource<Pair<List<Contact>, String>>> =
        sendInviteResult.model.externalInviteIntentHelper.generateInviteLink().mapResourceData(
            ContactsWithInviteLink(contactsResult)
        )
}
