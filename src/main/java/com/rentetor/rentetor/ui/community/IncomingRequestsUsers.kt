/*
 * Exposes a function that turns a list of incoming requests into their users.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

/**
 * Produces one User per request, in the same order; an empty list gives an empty list.
 */
val incomingRequestsUsers: (List<UserWithRelation.IncomingRequest>) -> List<User> = { it.map { it.user } }
