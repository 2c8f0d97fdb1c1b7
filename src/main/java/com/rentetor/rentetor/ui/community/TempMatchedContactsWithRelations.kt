/*
 * Rebuilds each stored matched contact with its user paired against the current relations. The
 * relation info already on the entry is dropped, while the contact and matched number carry over
 * unchanged.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.extensions.with

internal object TempMatchedContactsWithRelations :
        (List<UserContact.Matched>, UserRelations) -> List<UserContact.Matched>
{

    override fun invoke(
        tempContacts: List<UserContact.Matched>,
        relations: UserRelations
    ) = tempContacts.map {
        UserContact.Matched(it.contact, it.userWithRelation.user.with(relations), it.matchedNumber)
    }

}
