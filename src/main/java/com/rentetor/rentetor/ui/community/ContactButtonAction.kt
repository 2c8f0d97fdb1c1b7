/*
 * Forwards a relation-button action from a contact row, together with its contact, to the
 * controller's listener.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

internal class ContactButtonAction(
    private val contact: UserContact,
    private val controller: CommunityController
) : (UserItemRelationButton.Action) -> Unit {

    override fun invoke(action: UserItemRelationButton.Action) {
        // Throws ClassCastException unless the contact is UserContact.Matched.
        controller.listener.contactUserActionClicked(action, contact as UserContact.Matched)
    }
}
