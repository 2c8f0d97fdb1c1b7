/*
 * Rebuilds each Matched contact so that its user carries the given relations.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.extensions.with

suspend fun tempMatchedContactsWithRelations(
    temp: List<UserContact.Matched>,
    relations: UserRelations
) = temp.map { matched ->
    UserContact.Matched(
        matched.contact,
        matched.userWithRelation.user.with(relations),
        matched.matchedNumber
    )
}
