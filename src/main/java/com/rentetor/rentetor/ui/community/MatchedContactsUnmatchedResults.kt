/*
 * Takes the second list of a matched and unmatched pair, like the one PartitionMatchedContacts
 * returns, and drops the matched first list.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact
import kotlin.Pair

internal object MatchedContactsUnmatchedResults : (Pair<List<UserContact.Matched>, List<UserContact.Unmatched>>) -> List<UserContact.Unmatched> {
    override fun invoke(it: Pair<List<UserContact.Matched>, List<UserContact.Unmatched>>): List<UserContact.Unmatched> =
        it.second
}
