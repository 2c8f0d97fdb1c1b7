/*
 * Reports a tap on a contact row to the controller's listener.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

internal class ContactClickAction(
    private val contact: UserContact,
    private val controller: CommunityController
) : () -> Unit {

    override fun invoke() {
        // The cast fails unless the contact is UserContact.Matched.
        controller.listener.contactUserClicked(contact as UserContact.Matched)
    }
}
