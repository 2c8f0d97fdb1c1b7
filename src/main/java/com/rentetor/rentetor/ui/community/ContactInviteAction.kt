/*
 * Reports an invite tap to the controller's listener, passing any kind of UserContact without a
 * cast.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

internal class ContactInviteAction(
    private val contact: UserContact,
    private val controller: CommunityController
) : () -> Unit {

    override fun invoke() {
        controller.listener.contactInviteClicked(contact)
    }
}
