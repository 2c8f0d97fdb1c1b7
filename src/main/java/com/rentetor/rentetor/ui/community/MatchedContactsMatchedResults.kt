/*
 * Takes the first list of a matched and unmatched pair, like the one PartitionMatchedContacts
 * returns, and drops the unmatched second list.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact
import kotlin.Pair

internal object MatchedContactsMatchedResults : (Pair<List<UserContact.Matched>, List<UserContact.Unmatched>>) -> List<UserContact.Matched> {
    override fun invoke(it: Pair<List<UserContact.Matched>, List<UserContact.Unmatched>>): List<UserContact.Matched> =
        it.first
}
