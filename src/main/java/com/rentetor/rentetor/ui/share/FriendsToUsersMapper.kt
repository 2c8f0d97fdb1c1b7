/*
 * Turns a list of friend relations into the plain users they hold, in the same order.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

private val friendsToUsersMapper: (List<UserWithRelation.Friend>) -> List<User> =
    { it.map { it.user } }
