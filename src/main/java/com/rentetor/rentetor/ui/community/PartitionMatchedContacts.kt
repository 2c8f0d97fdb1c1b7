/*
 * Splits contacts into matched and unmatched lists in one pass and returns them as a pair with the
 * matched list first. Each list keeps the input order.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact
import kotlin.Pair

internal object PartitionMatchedContacts : (List<UserContact>) -> Pair<List<UserContact.Matched>, List<UserContact.Unmatched>> {
    override fun invoke(it: List<UserContact>): Pair<List<UserContact.Matched>, List<UserContact.Unmatched>> =
        it.fold(Pair(mutableListOf<UserContact.Matched>(), mutableListOf<UserContact.Unmatched>())) { acc, contact ->
            val (matched, unmatched) = acc
            when (contact) {
                is UserContact.Matched -> matched.add(contact)
                is UserContact.Unmatched -> unmatched.add(contact)
            }
            // Each step returns the same accumulator pair, so both mutable lists fill in place.
            // For example, [M1, U1, M2] gives ([M1, M2], [U1]).
            acc
        }
}
