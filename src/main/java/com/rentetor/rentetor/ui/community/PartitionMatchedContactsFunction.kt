/*
 * Splits contacts into matched and unmatched lists in one pass, and each list keeps its input
 * order.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

val partitionMatchedContacts: (List<UserContact>) -> Pair<List<UserContact.Matched>, List<UserContact.Unmatched>> = {
    it.fold(Pair<MutableList<UserContact.Matched>, MutableList<UserContact.Unmatched>>(mutableListOf(), mutableListOf())) { pair, userContact ->
        when (userContact) {
            is UserContact.Matched -> pair.first.add(userContact)
            is UserContact.Unmatched -> pair.second.add(userContact)
        }
        // Hands the same pair to the next step, so for [M1, U1, M2] the result is ([M1, M2],
        // [U1]).
        pair
    }
}
