/*
 * Takes the matched half of the pair that partitionMatchedContacts returns.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

val matchedContactsMatched: (Pair<List<UserContact.Matched>, List<UserContact.Unmatched>>) -> List<UserContact.Matched> = { it.first }
