/*
 * Joins matched and unmatched contacts into one list. All matched entries come first, each group
 * keeps its own order, and duplicates are kept.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

internal object UnrelatedContactsMerger :
        (List<UserContact.Matched>, List<UserContact.Unmatched>) -> List<UserContact>
{

    override fun invoke(
        matchedContacts: List<UserContact.Matched>,
        unmatchedContacts: List<UserContact.Unmatched>
    ) = matchedContacts + unmatchedContacts

}
