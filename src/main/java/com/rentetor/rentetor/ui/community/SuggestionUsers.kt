/*
 * Exposes a function that unwraps suggestions into their users, keeping order.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation

val suggestionUsers: (List<UserWithRelation>) -> List<User> = { it.map { it.user } }
