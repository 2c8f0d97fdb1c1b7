/*
 * Strips the relation wrapper from incoming requests and returns each request's user, in the same
 * order as the input list.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object IncomingRequestUsers : (List<UserWithRelation.IncomingRequest>) -> List<User> {
    override fun invoke(it: List<UserWithRelation.IncomingRequest>): List<User> =
        it.map { request -> request.user }
}
