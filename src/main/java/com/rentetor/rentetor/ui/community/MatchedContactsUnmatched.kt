/*
 * Takes the unmatched half of the pair that partitionMatchedContacts returns.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

val matchedContactsUnmatched: (Pair<List<UserContact.Matched>, List<UserContact.Unmatched>>) -> List<UserContact.Unmatched> = { it.second }
