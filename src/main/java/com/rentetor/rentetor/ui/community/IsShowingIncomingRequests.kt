/*
 * True when at least one user is present; an empty list gives false.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.User

internal object IsShowingIncomingRequests : (List<User>) -> Boolean {
    override fun invoke(it: List<User>): Boolean = it.isNotEmpty()
}
