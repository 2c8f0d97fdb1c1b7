/*
 * Joins the matched and unmatched contacts into a single list.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact

suspend fun unrelatedContacts(
    matched: List<UserContact.Matched>,
    unmatched: List<UserContact.Unmatched>
) = matched.plus(unmatched)
