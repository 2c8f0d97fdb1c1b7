/*
 * Pairs every User in a list with the given relations through the with extension.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.extensions.with

/**
 * Returns one element per input user, in input order, and each uses the same userRelations; empty
 * input gives an empty list.
 */
suspend fun incomingRequestsWithRelations(
    incomingRequestsData: List<User>,
    userRelations: UserRelations
) = incomingRequestsData.map { it.with(userRelations) }
